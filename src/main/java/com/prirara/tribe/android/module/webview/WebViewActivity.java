/*
 * Shows one web page, named by a title and URL that WebViewIntents carries in the intent extras
 * and in saved state. injectComponent reads these values. initViews sets the title, wires the back
 * button, the AdvancedWebView listener and a client that keeps link loads in this view, and
 * initData loads the URL. Page events show and hide the progress bar, while downloads and external
 * pages become ACTION_VIEW intents. Lifecycle calls and activity results are passed on to the web
 * view.
 */
package com.prirara.tribe.android.module.webview;

import a.does.not.Exists0;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.ActivityWebViewBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.util.throttle.RxViews;

import im.delight.android.webview.AdvancedWebView;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, BasePresenter>
		implements AdvancedWebView.Listener {
	/**
	 * Package-visible so WebViewIntents can fill it, from the extras in injectComponent and from
	 * saved state in onRestoreInstanceState. It stays null when neither source holds it.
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
	 * Target of the back button, reached through WebViewConsumer. It closes the page without
	 * stepping back through the web history, unlike the system back key.
	 */
	static void onBackClick(WebViewActivity activity, Object o) throws Exception {
		activity.finishPage();
	}

	private void loadUrl(String url) {
		binding.webView.loadUrl(url);
	}

	@Override
	protected void injectComponent() {
		// A missing intent, missing extras or a missing key leaves the field as it is, which is
		// null on a fresh activity.
		WebViewIntents.parse(getIntent()).inject(this);
	}

	@Override
	protected void initViews() {
		setTitle(title);
		RxViews.clicks(binding.backButton).subscribe(WebViewConsumer.of(this));
		// The activity is passed both as the host and as the listener for page, error, download
		// and external-page events.
		binding.webView.setListener(this, this);
		binding.webView.setWebViewClient(new PageClient(this));
	}

	@Override
	protected void initData() {
		loadUrl(url);
	}

	@Override
	public void onPageError(int errorCode, final String description, final String failingUrl) {
		// Hides the bar that onPageStarted showed. The error code and description are not shown;
		// the user sees only a generic message.
		binding.progressBar.setVisibility(View.GONE);
		Toast.makeText(this, R.string.page_load_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPageStarted(String url, Bitmap favicon) {
		binding.progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * A download goes to the system, like an external page.
	 */
	@Override
	public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength,
			String mimetype, String filename) {
		onExternalPageRequest(url);
	}

	@Override
	public void onPageFinished(String url) {
		binding.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onExternalPageRequest(String url) {
		// Uri.parse does not validate the text. If no installed app handles the URI, startActivity
		// throws ActivityNotFoundException.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_web_view;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on so that requests the web view started get their answers.
		binding.webView.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Goes back in the page's history first, and closes once there is none.
	 */
	@Override
	public void onBackPressed() {
		if (binding.webView.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// The web view is released before the activity tears itself down.
		binding.webView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		binding.webView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Reads the saved-state keys, which differ from the extras keys that injectComponent uses.
		WebViewIntents.restoreState(this, savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		binding.webView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		WebViewIntents.saveState(this, outState);
	}

	static class PageClient extends WebViewClient {
		final WebViewActivity activity;

		static {
			fixHelper.fixfunc(new int[]{5657, 1});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		PageClient(WebViewActivity activity) {
			this.activity = activity;
		}

		/**
		 * Links open in this page's web view.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true tells WebView that the host handled the URL, so this loadUrl call is
			// the only load that happens.
			view.loadUrl(url);
			return true;
		}
	}
}
