/*
 * Home screen showing a grid of brands, with a side drawer of categories taken from
 * APP.getCateList(). When MainBackground displays it, it requests brands and hides the splash view
 * on the first brand result or after three seconds, whichever comes first. Picking a drawer
 * category stores its id, closes the drawer and requests brands again, and the result replaces the
 * grid contents. Tapping a brand hands it to LayoutManager and opens ListLayout.
 */
package com.garsatro.love42.layout;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garsatro.core.BaseAdapter;
import com.garsatro.core.BaseOnClicktener;
import com.garsatro.core.U;
import com.garsatro.layout.LayoutManager;
import com.garsatro.layout.TaskManager;
import com.garsatro.layout.utils.DelayTask;
import com.garsatro.love42.MainBackground;
import com.garsatro.love42.R;
import com.garsatro.love42.core.APP;
import com.garsatro.love42.core.T;
import com.garsatro.love42.core.TLayout;
import com.garsatro.love42.data.BrandResult;
import com.garsatro.love42.data.base.Brand;
import com.garsatro.love42.data.base.Cate;
import com.garsatro.love42.presenter.BrandPresenter;

import java.util.List;

public class MainLayout extends TLayout {

	private DrawerLayout mDrawerLayout;
	private RelativeLayout mLeftLayout;
	private GridView mGridLayout;
	private ListView mListView;

	private BrandAdapter mBrandAdapter;
	private CateAdapter mCateAdapter;
	private BrandPresenter mBrandPresenter;

	/**
	 * Null until a category is picked, so the first brand request carries no category.
	 */
	private String mCategoryId;

	/**
	 * Created once on first use; getCategoryId reads mCategoryId when a request is made, so an id
	 * stored by a drawer tap applies to the next async call.
	 */
	public BrandPresenter getBrandPresenter() {
		if (U.isNull(mBrandPresenter)) {
			mBrandPresenter = new BrandPresenter() {
				@Override
				public void onSuccess(BrandResult data) {
					// The first result builds and attaches the adapter; later results replace all
					// of its items, so a new category swaps the whole grid.
					if (U.isNull(mBrandAdapter)) {
						mBrandAdapter = new BrandAdapter(data.data);
						mGridLayout.setAdapter(mBrandAdapter);
					} else {
						mBrandAdapter.replaceAll(data.data);
					}
					// Splash hides as soon as brands arrive, ahead of the three-second fallback.
					T.gone(MainLayout.this.getView(), R.id.splash);
				}

				@Override
				public String getCategoryId() {
					return mCategoryId;
				}

			};
		}
		return mBrandPresenter;
	}

	@Override
	public int getLayout() {
		return R.layout.layout_main;
	}

	@Override
	protected void onAttach(View view) {
		// The home screen has no back button; only the right button is wired, and it toggles the
		// drawer.
		T.invisible(view, R.id.btn_left);
		T.setOnClickListener(view, this, R.id.btn_right);
		mDrawerLayout = findViewById(R.id.main_drawer_layout);
		mLeftLayout = findViewById(R.id.main_left_drawer_layout);
		mGridLayout = findViewById(R.id.grid);
		mListView = findViewById(R.id.lv);

		// Categories come from APP.getCateList() instead of a request, so the drawer is filled as
		// soon as the layout attaches.
		mCateAdapter = new CateAdapter();
		mListView.setAdapter(mCateAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (U.notNull(mCateAdapter)) {
					Cate item = mCateAdapter.getItem(position);
					// Store the id before async so getCategoryId returns it.
					mCategoryId = item.subCateId;
					toggleDrawer();
					getBrandPresenter().async();
				}
			}
		});
		mGridLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (U.notNull(mBrandAdapter)) {
					Brand item = mBrandAdapter.getItem(position);
					// The brand is set as the parameter before ListLayout is added; ListLayout
					// takes a Brand from the first parameter when the caller is MainLayout.
					LayoutManager.getInstance().setParam(item);
					LayoutManager.getInstance().add(new ListLayout());
				}
			}
		});
	}

	@Override
	protected void onClick(int id) {
		switch (id) {
		case R.id.btn_right:
			toggleDrawer();
			break;
		}
	}

	private void toggleDrawer() {
		if (mDrawerLayout.isDrawerOpen(mLeftLayout)) {
			mDrawerLayout.closeDrawer(mLeftLayout);
		} else {
			mDrawerLayout.openDrawer(mLeftLayout);
		}
	}

	@Override
	public void onDisplay(String caller, View view, int delay, Object... params) {
		super.onDisplay(caller, view, delay, params);
		// Only a display triggered by MainBackground starts loading; other callers start nothing.
		if (U.isName(MainBackground.class, caller)) {
			getBrandPresenter().async();
			// Fallback that hides the splash on the UI thread after 3 * 1000 = 3000 ms, whether or
			// not any brand result has arrived.
			TaskManager.getInstance().async(new DelayTask(3 * 1000L) {

				@Override
				public void onUIThread(Object data, Object... params)
						throws Exception {
					T.gone(MainLayout.this.getView(), R.id.splash);
				}
			});
		}
	}

	private class BrandAdapter extends BaseAdapter<Brand> {

		public BrandAdapter(List<Brand> objects) {
			super(APP.getContext(), R.layout.item_brand, objects);
		}

		@Override
		protected View bindItemView(View view, ViewGroup parent, int index,
				int resId, boolean unique, Brand bean,
				BaseOnClicktener<Brand> callBack) {
			if (!unique) {
				// The cell shows the logoPath image, not logourl, with brandname beneath it.
				T.setImage(view, R.id.image, bean.logoPath);
				T.setText(view, R.id.text, bean.brandname);
			}
			return view;
		}

	}

	private class CateAdapter extends BaseAdapter<Cate> {

		public CateAdapter() {
			super(APP.getContext(), R.layout.item_cate, APP.getCateList());
		}

		@Override
		protected View bindItemView(View view, ViewGroup parent, int index,
				int resId, boolean unique, Cate bean,
				BaseOnClicktener<Cate> callBack) {
			if (!unique) {
				T.setText(view, R.id.text, bean.subCateName);
			}
			return view;
		}

	}

}
