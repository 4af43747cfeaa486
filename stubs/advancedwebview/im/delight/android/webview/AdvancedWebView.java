/*
 * Stand-in for delight-im's AdvancedWebView (JitPack, not served by any registry here): a WebView
 * that reports its page events and downloads to the Listener, while the client the app sets still
 * decides on each url, and whose back key goes back in its history first.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {

  public interface Listener {

    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url);

    void onPageError(int errorCode, String description, String failingUrl);

    void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
        String contentDisposition, String userAgent);

    void onExternalPageRequest(String url);
  }

  private Listener listener;
  private WebViewClient client = new WebViewClient();

  public AdvancedWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    super.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return client.shouldOverrideUrlLoading(view, url);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        listener.onPageStarted(url, favicon);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        listener.onPageFinished(url);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        listener.onPageError(errorCode, description, failingUrl);
      }
    });
    setDownloadListener((url, userAgent, disposition, mimeType, length) -> listener.onDownloadRequested(url,
        URLUtil.guessFileName(url, disposition, mimeType), mimeType, length, disposition, userAgent));
  }

  public void setListener(Activity activity, Listener listener) {
    this.listener = listener;
  }

  @Override
  public void setWebViewClient(WebViewClient client) {
    this.client = client;
  }

  /** The real view returns file-chooser picks here; this one opens no chooser. */
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
  }

  public void onDestroy() {
    destroy();
  }

  /** True when there is no page to go back to, so the activity should handle the key. */
  public boolean onBackPressed() {
    if (canGoBack()) {
      goBack();
      return false;
    }
    return true;
  }
}
