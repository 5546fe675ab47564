/*
 * Keeps a group of tab views found in a parent, registers itself as click listener on each, and
 * reports every selection by calling the listener once for each tab with a flag telling whether it
 * is selected. A click passes the view's id to setCheckedItem, which matches tabs by id, while
 * setCheckedPosition matches by list index. Both record the selected id in mCurrent and the list
 * index in mPosition, which getCheckedItem reads. Without a listener neither method changes that
 * state.
 */
package com.garsatro.utils;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装顶部tab切换的小助手
 *
 * @param <T> 目标的type,可以是所有继承view的实体
 */
public class TabHelper<T extends View> implements View.OnClickListener {

    /**
     * Created lazily by getMap; getCheckedItem and getItem read it directly and return null while
     * it is absent or empty.
     */
    private List<T> mViewMap;
    private int mSize;
    /**
     * Index in the list of the selected tab; stays 0 until a selection matches, so getCheckedItem
     * then returns the first tab.
     */
    private int mPosition;
    private OnTabChangeListener<T> mListener;
    /**
     * Id of the selected tab, compared by isCurrent.
     */
    private int mCurrent;

    private TabHelper() {
    }

    public TabHelper(OnTabChangeListener<T> listener) {
        mListener = listener;
    }

    public TabHelper(View parent, int[] views) {
        addTabs(parent, views);
    }

    public TabHelper(View parent, int[] views, OnTabChangeListener<T> listener) {
        addTabs(parent, views);
        mListener = listener;
    }

    /**
     * Selects defChecked by id right away with fromTouch true, so the listener gets every tab's
     * initial state.
     */
    public static <T extends View> TabHelper<T> bind(View parent, int defChecked, int[] views, OnTabChangeListener<T> listener) {
        TabHelper<T> e = new TabHelper<T>(parent, views, listener);
        e.setCheckedItem(defChecked, true);
        return e;
    }

    public static <T extends View> TabHelper<T> create(OnTabChangeListener<T> listener) {
        return new TabHelper<T>(listener);
    }

    /**
     * 添加需要控制的view到map中
     */
    public void addTabs(View parent, int[] views) {
        // A null array adds nothing; ids not found in the parent give null views, which add skips.
        // mSize is overwritten on each call.
        if (views != null) {
            mSize = views.length;
            for (int i = 0; i < mSize; i++) {
                add(parent.findViewById(views[i]));
            }
        }
    }

    /**
     * @return List<T> 返回需要控制的所有view组成的通配符对象的list
     */
    public List<T> getMap() {
        if (mViewMap == null) {
            mViewMap = new ArrayList<T>();
        }
        return mViewMap;
    }

    /**
     * 添加一个tab, 并以它在map中的索引作为id
     */
    public void addTab(View t) {
        // The id is the list size before adding, so the third tab added gets id 2; views added
        // through addTabs keep their layout ids.
        if (t != null) {
            t.setOnClickListener(this);
            // The cast is unchecked, so the view's type is not verified here.
            T tab = (T) t;
            int id = getMap().size();
            tab.setId(id);
            getMap().add(tab);
        }
    }

    private void add(View t) {
        if (t != null) {
            t.setOnClickListener(this);
            T tab = (T) t;
            getMap().add(tab);
        }
    }

    public boolean isCurrent(int id) {
        return mCurrent == id;
    }

    /**
     * 设置当前选中的view, 和刚需的view类型一致
     */
    public void setCheckedItem(int id, boolean fromTouch) {
        if (mListener != null) {
            mCurrent = id;
            int len = getMap().size();
            for (int i = 0; i < len; i++) {
                T t = getMap().get(i);
                if (t != null) {
                    int tId = t.getId();
                    // An id matching no tab still becomes mCurrent but leaves mPosition unchanged;
                    // tabs sharing the id leave mPosition on the last one.
                    if (mCurrent == tId) {
                        mPosition = i;
                    }
                    mListener.onChange(t, i, tId, mCurrent == tId, fromTouch);
                }
            }
        }
    }

    /**
     * 设置当前选中的view, 和刚需的view类型一致
     *
     * @param index
     */
    public void setCheckedPosition(int index, boolean fromTouch) {
        if (mListener != null) {
            int len = getMap().size();
            for (int i = 0; i < len; i++) {
                T t = getMap().get(i);
                if (t != null) {
                    // An index outside the list selects nothing: mCurrent and mPosition keep their
                    // values and every tab is reported unselected.
                    boolean selected = index == i;
                    int tId = t.getId();
                    if (selected) {
                        mCurrent = tId;
                        mPosition = i;
                    }
                    mListener.onChange(t, i, tId, selected, fromTouch);
                }
            }
        }
    }

    public T getCheckedItem() {
        if ((mViewMap != null) && !mViewMap.isEmpty()) {
            return mViewMap.get(mPosition);
        }
        return null;
    }

    public T getItem(int index) {
        // An index outside the list makes List.get throw IndexOutOfBoundsException.
        if ((mViewMap != null) && !mViewMap.isEmpty()) {
            return mViewMap.get(index);
        }
        return null;
    }

    public void setOnTabListener(OnTabChangeListener<T> listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        setCheckedItem(v.getId(), true);
    }

    /**
     * 只要有一个tab的状态改变了,就会把所有的tab都回调出去
     *
     * @param <T> 这里写胃 和T一致
     */
    public interface OnTabChangeListener<T> {
        /**
         * 需要控制的view的状态改变回调监听
         *
         * @param newCheckedView 新的请求状态的view
         * @param index          索引 如果有0,1,2三个
         * @param id             id
         * @param selected       当前控件是否被选中??
         * @param fromTouch      判断进行切换操作的来源是用户触摸还是初始化或者代码中模拟点击
         */
        public void onChange(T newCheckedView, int index, int id, boolean selected, boolean fromTouch);
    }
}
