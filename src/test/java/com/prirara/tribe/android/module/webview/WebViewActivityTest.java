/*
 * Tests the in-app page screen without a real browser. ShadowWebView records loaded URLs and back
 * navigation, and the test calls the installed WebViewClient's callbacks by hand to drive the
 * progress bar and the error toast. PAGE is a data URL, so no network is involved.
 */
package com.prirara.tribe.android.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebViewClient;
import com.huohuashe.juediqiusheng.R;
import im.delight.android.webview.AdvancedWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

  /**
   * A data URL holding a small page with one link; that link's own data URL is what
   * shouldOverrideUrlLoading is given later.
   */
  private static final String PAGE = "data:text/html,<title>rules</title><a href='data:text/html,next'>next</a>";

  private static WebViewActivity open() {
    return Robolectric.buildActivity(WebViewActivity.class, WebViewIntents.builder().setTitle("社区规则").setUrl(PAGE)
        .createIntent(RuntimeEnvironment.getApplication())).setup().get();
  }

  @Test
  public void loadsThePageAndShowsItsTitleAndLoadingState() {
    WebViewActivity activity = open();
    AdvancedWebView webView = activity.binding.webView;
    ShadowWebView shadow = shadowOf(webView);
    assertEquals("社区规则", activity.getTitle().toString());
    assertEquals(PAGE, shadow.getLastLoadedUrl());

    // Calling the client's callbacks directly plays out load start, finish and error in a fixed
    // order the test controls.
    WebViewClient client = shadow.getWebViewClient();
    client.onPageStarted(webView, PAGE, null);
    assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
    client.onPageFinished(webView, PAGE);
    assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    // Returning true means the client handled the URL itself, and the next assertion shows it was
    // loaded into the same web view.
    assertTrue(client.shouldOverrideUrlLoading(webView, "data:text/html,next"));
    assertEquals("data:text/html,next", shadow.getLastLoadedUrl());

    client.onPageStarted(webView, PAGE, null);
    // An error arrives after a start with no onPageFinished call, and the bar must still hide and
    // the page_load_error toast must show.
    client.onReceivedError(webView, -2, "offline", PAGE);
    assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    assertEquals(activity.getString(R.string.page_load_error), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void backGoesBackInHistoryThenCloses() {
    WebViewActivity activity = open();
    ShadowWebView shadow = shadowOf(activity.binding.webView);
    // While history is available, back calls goBack once and leaves the activity open; once it is
    // not, back closes the screen.
    shadow.setCanGoBack(true);
    activity.onBackPressed();
    assertEquals(1, shadow.getGoBackInvocations());
    assertFalse(activity.isFinishing());
    shadow.setCanGoBack(false);
    activity.onBackPressed();
    assertTrue(activity.isFinishing());

    // A fresh activity is needed to check the toolbar back button, because the first one is
    // already finishing.
    activity = open();
    activity.binding.backButton.performClick();
    assertTrue(activity.isFinishing());
  }
}
