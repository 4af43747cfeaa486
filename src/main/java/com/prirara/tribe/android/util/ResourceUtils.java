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

  /**
   * The first CountThresholds step above reputation; the top one past it.
   */
  public static int getNextLevelThreshold(int reputation) {
    for (int threshold : CountThresholds.thresholds) {
      if (reputation < threshold) {
        return threshold;
      }
    }
    return CountThresholds.thresholds[CountThresholds.thresholds.length - 1];
  }

  public static float dpToPx(float dp) {
    return dp * MagicTribeApplication.getContext().getResources().getDisplayMetrics().density;
  }
}
