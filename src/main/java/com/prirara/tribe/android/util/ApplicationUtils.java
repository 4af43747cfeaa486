package com.prirara.tribe.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The app as the device knows it.
 */
public class ApplicationUtils {

  /**
   * The app's page in the device's app store; nothing happens on a device without one.
   */
  public static void launchAppStore(Activity activity) {
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    } catch (ActivityNotFoundException e) {
      TribeLog.warn("no app store");
    }
  }
}
