/*
 * Builds an image-processing query suffix carrying the screen width in pixels, read once when the
 * class loads; both methods return the same text.
 */
package com.prirara.tribe.android.util;

public class ImageUrlUtils {

  private static int screenWidth = DensityUtil.getScreenWidth();
  private static int thumbSize = DensityUtil.dp2px(50.0F);

  public static String getThumbnailSuffix() {
    return "?imageView2/2/w/" + screenWidth;
  }

  public static String getImageSuffix() {
    return "?imageView2/2/w/" + screenWidth;
  }
}
