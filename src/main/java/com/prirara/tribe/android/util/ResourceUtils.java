package com.prirara.tribe.android.util;

import android.support.v4.content.ContextCompat;

import com.prirara.tribe.android.MagicTribeApplication;

/**
 * Resource values read through the application context, so no context is needed.
 */
public class ResourceUtils {

  public static int getColor(int colorRes) {
    return ContextCompat.getColor(MagicTribeApplication.getContext(), colorRes);
  }

  /**
   * In px.
   */
  public static float getDimension(int dimenRes) {
    return MagicTribeApplication.getContext().getResources().getDimension(dimenRes);
  }

  public static String getString(int resId, Object... args) {
    return MagicTribeApplication.getContext().getString(resId, args);
  }

  public static float dpToPx(float dp) {
    return dp * MagicTribeApplication.getContext().getResources().getDisplayMetrics().density;
  }
}
