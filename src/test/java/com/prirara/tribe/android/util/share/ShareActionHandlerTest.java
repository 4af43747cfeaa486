/*
 * Checks that ShareActionHandler, set on ShareDialog, turns a click on the WeChat entry into two
 * calls on the IWXAPI it was given: first with the app id, then with a web page request carrying
 * the post's title and URL and aimed at a chat session. The API is a dynamic proxy that records
 * each call's first argument in order.
 */
package com.prirara.tribe.android.util.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.util.dialog.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActionHandlerTest {

  @Test
  public void wechatShareSendsAWebPageRequestWithThePostsTitleAndUrl() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<Object> calls = new ArrayList<>();
    IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
        (proxy, method, args) -> calls.add(args[0]));
    ShareDialog dialog = new ShareDialog(activity);
    // The handler gets the recording API, the app id "wx1", the post URL and the title, and the
    // title is also passed to the dialog.
    dialog.setShareListener(new ShareActionHandler(activity, null, api, "wx1", null, "http://a/posts/p1", "吃鸡"), "吃鸡");
    dialog.show();
    View wechat = dialog.findViewById(R.id.share_wechat);
    // The WeChat entry is GONE, yet performClick still runs its click listener, and the test
    // relies on that.
    assertEquals(View.GONE, wechat.getVisibility());
    wechat.performClick();
    // The first recorded argument is the app id and the second is the send request.
    assertEquals("wx1", calls.get(0));
    SendMessageToWX.Req req = (SendMessageToWX.Req) calls.get(1);
    assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    assertEquals("吃鸡", req.message.title);
    assertEquals("http://a/posts/p1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
  }
}
