/*
 * Requests the brands and parses the reply into a BrandResult with Gson.
 */
package com.garsatro.love42.presenter;

import com.garsatro.helper.json.G;
import com.garsatro.love42.core.F;
import com.garsatro.love42.core.TApi;
import com.garsatro.love42.core.TRequest;
import com.garsatro.love42.data.BrandResult;

/**
 * The brands, of one category when getCategoryId() gives one.
 */
public abstract class BrandPresenter extends TRequest<BrandResult> {

	public abstract String getCategoryId();

	@Override
	public TApi getApi() {
		TApi api = new TApi(F.API_BRAND);
		api.setParam("categoryId", getCategoryId());
		return api;
	}

	@Override
	public BrandResult doInBackground(String response) throws Exception {
		// The response text is mapped by field names onto BrandResult; malformed JSON throws.
		return G.toObject(response, BrandResult.class);
	}
}
