package com.prirara.tribe.android.module.webview;

import a.does.not.Exists0;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

/**
 * WebViewClient tied to the activity passed in; the reference is set once and never changes.
 */
class WebViewActivity$1 extends WebViewClient {
	final WebViewActivity activity;

	static {
		fixHelper.fixfunc(new int[]{5657, 1});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	WebViewActivity$1(WebViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Links open in this page's web view.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
