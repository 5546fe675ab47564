/*
 * Asks for the sub-categories of the brand that getBrandId names: getApi puts that id as brandId
 * on a TApi built from F.API_STYLE, and doInBackground returns G.toObject of the response as a
 * CateResult.
 */
package com.garsatro.love42.presenter;

import com.garsatro.helper.json.G;
import com.garsatro.love42.core.F;
import com.garsatro.love42.core.TApi;
import com.garsatro.love42.core.TRequest;
import com.garsatro.love42.data.CateResult;

/**
 * The sub-categories of one brand.
 */
public abstract class CatePresenter extends TRequest<CateResult> {

	public abstract String getBrandId();

	@Override
	public TApi getApi() {
		TApi api = new TApi(F.API_STYLE);
		api.setParam("brandId", getBrandId());
		return api;
	}

	@Override
	public CateResult doInBackground(String response) throws Exception {
		return G.toObject(response, CateResult.class);
	}
}
