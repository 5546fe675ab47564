/*
 * Supplies a fixed set of page views to a ViewPager. Both constructors build every view once, pass
 * each through bindView with its index, and store it under that index. The pager then attaches and
 * detaches those same view objects as pages come and go, rather than creating new ones. Subclasses
 * fill in bindView, and rebindView replays it over the stored views when their data changes. No
 * pager state is saved or restored.
 */
package com.garsatro.view.pager;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public class ViewpagerAdapter extends PagerAdapter {
    /**
     * Keyed by page index 0 to mCount-1, and filled only in the constructors.
     */
    private SparseArray<View> mListViews;
    /**
     * Set once at construction, so the page count stays the same even after rebindView.
     */
    private int mCount;

    public ViewpagerAdapter(List<View> listViews) {
        mCount = listViews.size();
        mListViews = new SparseArray<View>(mCount);
        for (int i = 0; i < mCount; i++) {
            View v = listViews.get(i);
            bindView(v,i);
            mListViews.put(i,v);
        }
    }

    /**
     * Inflates each layout id with no parent view, so each view gets its layout params only when
     * the pager adds it.
     */
    public ViewpagerAdapter(Context context,int[] layouts) {
        super();
        mListViews = new SparseArray<View>();
        mCount = layouts.length;
        for(int i = 0;i < mCount; i++){
            View v = LayoutInflater.from(context).inflate(layouts[i],null);
            bindView(v,i);
            mListViews.put(i,v);
        }
    }

    /**
     * 绑定View
     * @param v
     * @param position
     */
    protected void bindView(View v,int position){

    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page View itself as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(mListViews.get(position));

    }

    @Override
    public Object instantiateItem(View container, int position) {
        // If addView throws, the same view is still returned as the page key, so the pager keeps a
        // consistent key for that position.
        try{
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }catch (Exception e){
            return mListViews.get(position);
        }
    }

    @Override
    public void finishUpdate(View container) {}

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {}

    /**
     * 重新绑定View
     * 有数据更新时调用
     */
    public void rebindView(){
        if(mListViews != null && mListViews.size() > 0){
            for (int i = 0; i < mCount; i++) {
                bindView(mListViews.get(i),i);
            }
        }
    }

    /**
     * Returns null for an index outside 0 to count-1, as SparseArray.get does for keys it does not
     * hold.
     */
    public View getView(int position) {
        return mListViews != null ? mListViews.get(position) : null;
    }
}
