package com.prirara.tribe.android.util;

import android.content.res.Resources;

/**
 * Screen size and dp conversion from the system display metrics, so no context is needed.
 */
public class DensityUtil {

  public static int getScreenWidth() {
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight() {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }

  public static int dp2px(float dp) {
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }
}
