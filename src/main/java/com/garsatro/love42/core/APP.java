/*
 * Application subclass that sets the logging tag and turns debug mode off at startup. It also
 * holds three lazily built static singletons: image display options, the Pref store and a fixed
 * list of product sub-categories. Each getter builds its object on the first call while the field
 * is null and returns that same object afterwards. clear destroys the Pref and nulls the options,
 * so the next getter call rebuilds both; the category list is not reset by clear.
 */
package com.garsatro.love42.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.garsatro.core.BaseApplication;
import com.garsatro.core.U;
import com.garsatro.love42.data.base.Cate;

import java.util.ArrayList;
import java.util.List;

public class APP extends BaseApplication {
    public final static String TAG = "LOVE";

    @Override
    public void onCreate() {
        super.onCreate();
        setTag(TAG);
        setDebugMode(false);
    }

    private static DisplayImageOptions mDisplayImageOptions;

    public static DisplayImageOptions getImageOptions() {
        if (U.isNull(mDisplayImageOptions)) {

            // Options cache in memory and on disk and respect EXIF orientation. They scale exactly
            // to the target view, decode as RGB_565 (two bytes per pixel instead of four) and fade
            // images in over 100 ms. The view is reset before each load so a reused view does not
            // keep showing its old image.
            mDisplayImageOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true)
                    .considerExifParams(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                            .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)

                    .displayer(new FadeInBitmapDisplayer(100)).build();
        }
        return mDisplayImageOptions;
    }

    private static Pref mPref;

    public static Pref getPref() {
        if (U.isNull(mPref)) {
            mPref = new Pref();
        }
        return mPref;
    }

    /**
     * destroy runs before the reference is dropped so the old Pref releases its helper and switch
     * map. A later getPref then returns a fresh instance that reloads its values from preferences.
     */
    static void clear() {
        if (U.notNull(mPref)) {
            mPref.destroy();
        }
        mPref = null;
        mDisplayImageOptions = null;
    }

    private static List<Cate> mCateList;

    /**
     * Built once with nine entries in a fixed order, with string ids. Every call returns the same
     * mutable list, so a change made by one caller is seen by all.
     */
    public static List<Cate> getCateList() {
        if (U.isNull(mCateList)) {
            mCateList = new ArrayList<Cate>();
            Cate m;
            m = new Cate();
            m.subCateId = "19";
            m.subCateName = "美容护肤";
            mCateList.add(m);
            m = new Cate();
            m.subCateId = "46";
            m.subCateName = "女士服装";
            mCateList.add(m);
            m = new Cate();
            m.subCateId = "48";
            m.subCateName = "女士靓鞋 ";
            mCateList.add(m);
            m = new Cate();
            m.subCateId = "49";
            m.subCateName = "女士包包";
            mCateList.add(m);
            m = new Cate();
            m.subCateId = "50";
            m.subCateName = "母婴服饰";
            mCateList.add(m);
            m = new Cate();
            m.subCateId = "51";
            m.subCateName = "珠宝配饰";
            mCateList.add(m);
            m = new Cate();
            m.subCateId = "64";
            m.subCateName = "家纺装饰";
            mCateList.add(m);
            m = new Cate();
            m.subCateId = "65";
            m.subCateName = "日用百货";
            mCateList.add(m);
            m = new Cate();
            m.subCateId = "66";
            m.subCateName = "美食茶酒";
            mCateList.add(m);
        }
        return mCateList;
    }

}
