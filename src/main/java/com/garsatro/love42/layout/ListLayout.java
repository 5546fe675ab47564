/*
 * Lists one brand's products in a two-column pull-to-refresh grid, with a side drawer listing that
 * brand's subcategories. MainLayout passes the Brand as the display parameter, which starts a
 * first page load and the subcategory request. Picking a subcategory stores its id, closes the
 * drawer and reloads the grid from scratch, while pulling up asks for the next page. Tapping a
 * product hands it to LayoutManager and opens DetailLayout. Both presenters are created lazily and
 * read mBrand and mCategoryId when a request is made, so those fields must be set first.
 */
package com.garsatro.love42.layout;

import android.support.v4.widget.DrawerLayout;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.garsatro.core.BaseAdapter;
import com.garsatro.core.BaseOnClicktener;
import com.garsatro.core.U;
import com.garsatro.layout.LayoutManager;
import com.garsatro.love42.R;
import com.garsatro.love42.core.APP;
import com.garsatro.love42.core.T;
import com.garsatro.love42.core.TLayout;
import com.garsatro.love42.core.TProgress;
import com.garsatro.love42.core.TToast;
import com.garsatro.love42.data.CateResult;
import com.garsatro.love42.data.ProductListResult;
import com.garsatro.love42.data.base.Brand;
import com.garsatro.love42.data.base.Cate;
import com.garsatro.love42.data.base.Product;
import com.garsatro.love42.presenter.CatePresenter;
import com.garsatro.love42.presenter.ProductListPresenter;

import java.util.List;

public class ListLayout extends TLayout {

	private DrawerLayout mDrawerLayout;
	private RelativeLayout mLeftLayout;
	private PullToRefreshGridView mGridLayout;
	private ListView mListView;

	/**
	 * Set in onDisplay; both presenters read its brandId, so it must be non-null before any
	 * request.
	 */
	private Brand mBrand;
	/**
	 * Null until a drawer item is picked, so the first load asks for the whole brand.
	 */
	private String mCategoryId;

	/**
	 * Null means the next successful page builds a fresh adapter that replaces the grid contents;
	 * non-null means new pages are appended to it.
	 */
	private ProductAdapter mProductAdapter;
	private CateAdapter mCateAdapter;
	private ProductListPresenter mProductPresenter;
	private CatePresenter mCatePresenter;

	/**
	 * Builds the presenter on first use and reuses it afterward; every query value comes from a
	 * getter, so a new mCategoryId applies to the next refresh.
	 */
	public ProductListPresenter getProductListPresenter() {
		if (U.isNull(mProductPresenter)) {
			mProductPresenter = new ProductListPresenter() {
				@Override
				public void onSuccess(ProductListResult data) {
					super.onSuccess(data);
				}

				@Override
				public String getSubCateId() {
					return mCategoryId;
				}

				@Override
				public String getSort() {
					// Products are sorted by goods_id in DESC order, and the top-level category id
					// is always sent as null.
					return "goods_id";
				}

				@Override
				public String getOrder() {
					return "DESC";
				}

				@Override
				public String getCateId() {
					return null;
				}

				@Override
				public String getBrandId() {
					return mBrand.brandId;
				}

				@Override
				public void onFail(Exception e) {
					// Every outcome hides the progress indicator and ends the pull gesture so the
					// grid can be pulled again.
					TProgress.hide();
					if(U.notNull(mGridLayout)){
						mGridLayout.onRefreshComplete();
					}
					super.onFail(e);
				}

				@Override
				public void onSuccess(List<Product> data, int page) {
					TProgress.hide();
					if(U.notNull(mGridLayout)){
						mGridLayout.onRefreshComplete();
					}
					// The first page after a reset gets a new adapter attached to the grid, and
					// later pages are appended; for example, a refresh yielding 20 items fills a
					// new adapter, and a pull-up yielding 20 more grows it to 40.
					if (U.isNull(mProductAdapter)) {
						mProductAdapter = new ProductAdapter(data);
						mGridLayout.setAdapter(mProductAdapter);
					} else {
						mProductAdapter.addAll(data);
					}
				}

				@Override
				public void onEnd(int page) {
					TProgress.hide();
					if(U.notNull(mGridLayout)){
						mGridLayout.onRefreshComplete();
					}
					// Called when there are no more pages; the toast tells the user everything has
					// been loaded.
					TToast.show("已全部加载完");
				}

			};
		}
		return mProductPresenter;
	}

	public CatePresenter getCatePresenter() {
		if (U.isNull(mCatePresenter)) {
			mCatePresenter = new CatePresenter() {
				@Override
				public void onSuccess(CateResult data) {
					// The subcategory list is attached once; later successes are ignored while an
					// adapter exists.
					if (U.isNull(mCateAdapter)) {
						mCateAdapter = new CateAdapter(data.data);
						mListView.setAdapter(mCateAdapter);
					}
				}

				@Override
				public String getBrandId() {
					return mBrand.brandId;
				}
			};
		}
		return mCatePresenter;
	}

	@Override
	public int getLayout() {
		return R.layout.layout_list;
	}

	@Override
	protected void onAttach(View view) {
		T.setOnClickListener(view, this, R.id.btn_right, R.id.btn_left);
		mDrawerLayout = findViewById(R.id.main_drawer_layout);
		mLeftLayout = findViewById(R.id.main_left_drawer_layout);
		mGridLayout = findViewById(R.id.grid);
		// Two columns, and a transparent selector so tapped cells show no highlight.
		mGridLayout.getRefreshableView().setNumColumns(2);
		mGridLayout.getRefreshableView().setSelector(R.color.transparent);
		// Pulling down restarts from the first page; pulling up fetches the next one.
		mGridLayout
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						pullDownRefresh();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						pullMore();
					}
				});
		mListView = findViewById(R.id.lv);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (U.notNull(mCateAdapter)) {
					Cate cate = mCateAdapter.getItem(position);
					// Store the id before refreshing so getSubCateId returns it; clearing
					// mProductAdapter makes the new subcategory's results replace the grid rather
					// than append to it.
					mCategoryId = cate.subCateId;
					toggleDrawer();
					mProductAdapter = null;
					pullDownRefresh();
				}
			}
		});
		mGridLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (U.notNull(mProductAdapter)) {
					// The product is set as the parameter before DetailLayout is added;
					// DetailLayout reads a Product from its first display parameter.
					Product p = mProductAdapter.getItem(position);
					LayoutManager.getInstance().setParam(p);
					LayoutManager.getInstance().add(new DetailLayout());
				}
			}
		});
	}

	@Override
	protected void onClick(int id) {
		switch (id) {
		case R.id.btn_left:
			LayoutManager.getInstance().goBack();
			break;
		case R.id.btn_right:
			toggleDrawer();
			break;
		}
	}

	/**
	 * Opens the left drawer when it is closed and closes it when open; used by the right button
	 * and after a subcategory is picked.
	 */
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
		// Only a display from MainLayout carrying the brand starts loading; the brand is stored
		// before either presenter runs because both read mBrand.
		if (U.isName(MainLayout.class, caller)) {
			if (U.size(1, params)) {
				mBrand = (Brand) U.findById(params, 0);
				// The product presenter's success, fail and end callbacks all hide this indicator
				// again.
				TProgress.show();
				pullDownRefresh();
				getCatePresenter().async();
			}
		}
	}

	private void pullDownRefresh() {
		// Stamp the pull header with the current date and time in abbreviated form.
		String label = DateUtils.formatDateTime(APP.getContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		mGridLayout.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Dropping the adapter makes the refreshed first page start a new adapter instead of
		// appending.
		if (U.notNull(mProductAdapter)) {
			mProductAdapter = null;
		}
		getProductListPresenter().refresh();
	}

	private void pullMore() {
		// Before the first refresh no presenter exists, so a pull-up does nothing.
		if(U.notNull(mProductPresenter)){
			mProductPresenter.more();
		}
	}

	private class CateAdapter extends BaseAdapter<Cate> {

		public CateAdapter(List<Cate> objects) {
			super(APP.getContext(), R.layout.item_cate, objects);
		}

		@Override
		protected View bindItemView(View view, ViewGroup parent, int index,
				int resId, boolean unique, Cate bean,
				BaseOnClicktener<Cate> callBack) {
			// Row text is set only when unique is false.
			if (!unique) {
				T.setText(view, R.id.text, bean.subCateName);
			}
			return view;
		}

	}

	private class ProductAdapter extends BaseAdapter<Product> {

		public ProductAdapter(List<Product> objects) {
			super(APP.getContext(), R.layout.item_product, objects);
		}

		@Override
		protected View bindItemView(View view, ViewGroup parent, int index,
				int resId, boolean unique, Product bean,
				BaseOnClicktener<Product> callBack) {
			if (!unique) {
				T.setImage(view, R.id.image, bean.product_img);
				T.setText(view, R.id.text, bean.product_name);
				// The label puts a discount-price prefix and a yuan sign before shop_price, so a
				// shop_price of 99 shows as ￥99.
				T.setText(view, R.id.text2, "优惠价：￥" + bean.shop_price);
			}
			return view;
		}

	}

}
