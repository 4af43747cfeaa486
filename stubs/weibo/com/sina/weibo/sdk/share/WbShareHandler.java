/*
 * Stand-in for the Sina Weibo SDK's share sender (see WeiboMultiMessage): no Weibo app is
 * reached, so a message goes nowhere.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

  public WbShareHandler(Activity activity) {
  }

  public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
  }
}
