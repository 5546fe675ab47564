/*
 * Loads a brand's products a page at a time. refresh and more set mPage before calling async, and
 * getApi copies mPage and the subclass's five filter getters into the request each time it builds
 * one. The result callback reports mPage as it stands when the answer arrives, which is the page
 * last asked for unless more was called again in the meantime.
 */
package com.garsatro.love42.presenter;

import com.garsatro.core.U;
import com.garsatro.helper.json.G;
import com.garsatro.love42.core.F;
import com.garsatro.love42.core.TApi;
import com.garsatro.love42.core.TRequest;
import com.garsatro.love42.data.ProductListResult;
import com.garsatro.love42.data.base.Product;

import java.util.List;

/**
 * Products a page at a time: refresh() asks for page 1, more() for the next one. A page with
 * products goes to onSuccess(list, page); an empty one means the end, onEnd(page).
 */
public abstract class ProductListPresenter extends TRequest<ProductListResult> {

	/**
	 * The page last asked for; it starts at 1 and only refresh and more change it.
	 */
	private int mPage = 1;

	public abstract String getSubCateId();

	public abstract String getSort();

	public abstract String getOrder();

	public abstract String getCateId();

	public abstract String getBrandId();

	public abstract void onSuccess(List<Product> data, int page);

	public abstract void onEnd(int page);

	public void refresh() {
		mPage = 1;
		async();
	}

	public void more() {
		// Steps forward before the request goes out, so refresh followed by two more calls asks
		// for page 3.
		mPage++;
		async();
	}

	@Override
	public TApi getApi() {
		TApi api = new TApi(F.API_PRODUCTLIST);
		api.setParam("brandId", getBrandId());
		api.setParam("cateId", getCateId());
		api.setParam("subCateId", getSubCateId());
		api.setParam("sort", getSort());
		api.setParam("order", getOrder());
		api.setParam("page", U.toString(mPage));
		return api;
	}

	@Override
	public ProductListResult doInBackground(String response) throws Exception {
		return G.toObject(response, ProductListResult.class);
	}

	@Override
	public void onSuccess(ProductListResult data) {
		// If U.notNull fails at any of the three levels, or the product list is empty, the page is
		// treated as past the end and goes to onEnd.
		if (U.notNull(data) && U.notNull(data.data) && U.notNull(data.data.products) && !data.data.products.isEmpty()) {
			onSuccess(data.data.products, mPage);
		} else {
			onEnd(mPage);
		}
	}
}
