/*
 * Stand-in for the Sina Weibo SDK's link part of a share (see WeiboMultiMessage): setThumbImage
 * keeps the picture as JPEG bytes.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WebpageObject {

  public String identify;
  public String title;
  public String description;
  public String actionUrl;
  public String defaultText;
  public byte[] thumbData;

  public void setThumbImage(Bitmap bitmap) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
    thumbData = out.toByteArray();
  }
}
