/*
 * Stand-in for the Sina Weibo SDK's share message (the SDK is not served by any registry here, and
 * no Weibo app is on this machine): a link and a text. In the SDK mediaObject is typed by the
 * media objects' base class.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

  public WebpageObject mediaObject;
  public TextObject textObject;
}
