/*
 * Shows one product's web page. ListLayout passes the tapped Product as the display parameter; its
 * name becomes the title and the web view loads url_info.appUrl. Links tapped inside the page stay
 * in the same web view, and from the first such tap onward the loading indicator follows page
 * progress. The left button goes back.
 */
package com.garsatro.love42.layout;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsatro.core.U;
import com.garsatro.layout.LayoutManager;
import com.garsatro.love42.R;
import com.garsatro.love42.core.T;
import com.garsatro.love42.core.TLayout;
import com.garsatro.love42.core.TProgress;
import com.garsatro.love42.data.base.Product;

public class DetailLayout extends TLayout {

	private Product mProduct;
	private WebView mWebView;
	/**
	 * Set once a link inside the page is followed; until then progress changes leave the indicator
	 * alone, so the initial appUrl load shows none.
	 */
	private boolean isLoad;

	@Override
	public int getLayout() {
		return R.layout.layout_detail;
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onAttach(View view) {
		super.onAttach(view);
		T.invisible(view, R.id.btn_right);
		T.setOnClickListener(view, this, R.id.btn_left);
		mWebView = U.findViewById(view, R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setBuiltInZoomControls(false);// 设置显示缩放按钮
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Marks in-page navigation so progress now drives the indicator, then loads the
				// URL in this same view.
				isLoad = true;
				view.loadUrl(url);
				return false;
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (isLoad) {
					// At 100 the page is done and the indicator hides; any lower value keeps it
					// showing.
					if (newProgress == 100) {
						TProgress.hide();
					} else {
						// 网页加载时的loading条
						TProgress.show();
					}
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}

	@Override
	public void onDisplay(String caller, View view, int delay, Object... params) {
		super.onDisplay(caller, view, delay, params);
		// Only displays coming from ListLayout that carry the product parameter are handled; other
		// callers leave the previous product and page in place.
		if (U.isName(ListLayout.class, caller)) {
			if (U.size(1, params)) {
				mProduct = (Product) U.findById(params, 0);
				T.setTitle(getView(), mProduct.product_name);
				// The page loads only when both url_info and its appUrl are present; otherwise
				// only the title changes.
				if (U.notNull(mProduct.url_info)
						&& U.notNull(mProduct.url_info.appUrl)) {
					mWebView.loadUrl(mProduct.url_info.appUrl);
				}
			}
		}
	}

	@Override
	protected void onClick(int id) {
		switch (id) {
		case R.id.btn_left:
			LayoutManager.getInstance().goBack();
			break;
		}
	}

}
