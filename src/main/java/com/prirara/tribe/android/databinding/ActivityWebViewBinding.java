/*
 * Finds the back button, progress view and AdvancedWebView under root once; the web view is cast,
 * so another class under that id throws.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;

import com.huohuashe.juediqiusheng.R;

import im.delight.android.webview.AdvancedWebView;

public class ActivityWebViewBinding extends BaseBinding {

  public final View backButton;
  public final View progressBar;
  public final AdvancedWebView webView;

  public ActivityWebViewBinding(View root) {
    super(root);
    backButton = root.findViewById(R.id.back_button);
    progressBar = root.findViewById(R.id.progress_bar);
    webView = root.findViewById(R.id.web_view);
  }
}
