package com.garsatro.view.pager;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * Serves a fixed set of pages: every view is built and bound once in the constructor and kept for
 * the adapter's lifetime, so the count never changes afterwards.
 */
public class ViewpagerAdapter extends PagerAdapter {
    private SparseArray<View> mListViews;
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

    public ViewpagerAdapter(Context mContext,int[] layouts) {
        super();
        mListViews = new SparseArray<View>();
        mCount = layouts.length;
        for(int i = 0;i < mCount; i++){
            // A null root means the layout's own root layout params are not applied against any
            // parent.
            View v = LayoutInflater.from(mContext).inflate(layouts[i],null);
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
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Only detaches the view; the array keeps it, so the same instance is re-added when the page
     * comes back.
     */
    @Override
    public void destroyItem(View arg0, int position, Object arg2) {
        ((ViewPager) arg0).removeView(mListViews.get(position));

    }

    @Override
    public Object instantiateItem(View arg0, int position) {
        // If addView throws, for example because the view still has a parent, the stored view is
        // still returned so the pager can match it by identity.
        try{
            ((ViewPager) arg0).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }catch (Exception e){
            return mListViews.get(position);
        }
    }

    @Override
    public void finishUpdate(View arg0) {}

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {}

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View arg0) {}

    /**
     * 重新绑定View
     * 有数据更新时调用
     */
    public void rebindView(){
        // Rebinds every position in place on the existing views.
        if(mListViews != null && mListViews.size() > 0){
            for (int i = 0; i < mCount; i++) {
                bindView(mListViews.get(i),i);
            }
        }
    }

    public View getView(int position) {
        return mListViews != null ? mListViews.get(position) : null;
    }
}
