package com.garsatro.love42;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsatro.love42.core.APP;
import com.garsatro.utils.TabHelper;
import com.garsatro.utils.cache.LruCacheMap;
import com.garsatro.view.pager.ViewpagerAdapter;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** TabHelper, LruCacheMap and ViewpagerAdapter through their own code. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void tabsAreCheckedByDefaultClickAndPosition() {
        LinearLayout parent = new LinearLayout(APP.getContext());
        int[] ids = {101, 102, 103};
        for (int id : ids) {
            TextView tab = new TextView(APP.getContext());
            tab.setId(id);
            parent.addView(tab);
        }
        List<String> selected = new ArrayList<>();
        TabHelper<TextView> tabs = TabHelper.bind(parent, 102, ids,
                (view, index, id, isSelected, fromTouch) -> selected.add(index + ":" + isSelected));
        assertEquals(Arrays.asList("0:false", "1:true", "2:false"), selected);
        assertSame(parent.getChildAt(1), tabs.getCheckedItem());
        selected.clear();
        parent.getChildAt(2).performClick();
        assertEquals(Arrays.asList("0:false", "1:false", "2:true"), selected);
        assertTrue(tabs.isCurrent(103));
        assertSame(parent.getChildAt(2), tabs.getCheckedItem());
        tabs.setCheckedPosition(0, false);
        assertTrue(tabs.isCurrent(101));
        assertSame(parent.getChildAt(0), tabs.getCheckedItem());
    }

    @Test
    public void cacheBuildsMissesAndSpillsIntoTheSoftCache() {
        LruCacheMap<String> cache = new LruCacheMap<>(2, 10);
        cache.setBuilder((key, params) -> key + params.length);
        assertEquals("a1", cache.get("a", "param"));
        cache.put("b", "B");
        cache.put("c", "C");
        // "a" was pushed out of the hard cache, and comes back from the soft one
        assertEquals("a1", cache.get("a"));
        cache.setBuilder(null);
        cache.remove("b");
        assertNull(cache.get("b"));
        assertEquals("C", cache.get("c"));
    }

    @Test
    public void pagerAdapterServesItsPagesToAViewPager() {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pages.add(new TextView(APP.getContext()));
        }
        List<Integer> bound = new ArrayList<>();
        ViewpagerAdapter adapter = new ViewpagerAdapter(pages) {
            @Override
            protected void bindView(View v, int position) {
                bound.add(position);
            }
        };
        assertEquals(Arrays.asList(0, 1, 2), bound);
        ViewPager pager = new ViewPager(APP.getContext());
        Robolectric.setupActivity(Activity.class).setContentView(pager);
        pager.setAdapter(adapter);
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 300);
        assertSame(pager, pages.get(0).getParent());
        assertSame(pager, pages.get(1).getParent());
        assertNull(pages.get(2).getParent());
        pager.setCurrentItem(2, false);
        assertNull(pages.get(0).getParent());
        assertSame(pager, pages.get(2).getParent());
        adapter.rebindView();
        assertEquals(Arrays.asList(0, 1, 2, 0, 1, 2), bound);

        ViewpagerAdapter layouts = new ViewpagerAdapter(APP.getContext(), new int[] {R.layout.item_cate, R.layout.item_brand});
        assertEquals(2, layouts.getCount());
        assertTrue(layouts.getView(0) instanceof TextView);
        assertTrue(layouts.getView(1) instanceof ViewGroup);
    }
}
