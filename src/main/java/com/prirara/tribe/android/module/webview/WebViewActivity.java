package com.prirara.tribe.android.module.webview;

import a.does.not.Exists0;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.prirara.tribe.android.databinding.ActivityWebViewBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;

import im.delight.android.webview.AdvancedWebView;

/**
 * Hosts an AdvancedWebView and receives its Listener callbacks.
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, BasePresenter>
		implements AdvancedWebView.Listener {
	/**
	 * Package-private so WebViewIntents can save, restore and inject them. They are stored under
	 * the keys mTitle and mUrl.
	 */
	String title;
	String url;

	static {
		fixHelper.fixfunc(new int[]{5843, 5844, 5845, 5846, 5847, 5848, 5849, 5850, 5851, 5852, 5853, 5854, 5855, 5856,
				5857, 5858});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	/**
	 * Static form taking the activity as an argument for use as a click callback. The event object
	 * is ignored.
	 */
	static void onBackClick(WebViewActivity activity, Object o) throws Exception {
		activity.finishPage();
	}

	private native void loadUrl(String url);

	@Override
	protected native void initViews();

	@Override
	protected native void initData();

	@Override
	public native void onPageError(int errorCode, final String description, final String failingUrl);

	@Override
	public native void onPageStarted(String url, Bitmap favicon);

	@Override
	public native void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength,
			String mimetype, String filename);

	@Override
	public native void cX(String url);

	@Override
	public native void cY(String url);

	@Override
	protected native int getLayoutId();

	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Override
	public native void onBackPressed();

	@Override
	protected native void onDestroy();

	@Override
	protected native void onPause();

	@Override
	protected native void onRestoreInstanceState(Bundle savedInstanceState);

	@Override
	protected native void onResume();

	@Override
	protected native void onSaveInstanceState(Bundle outState);
}
