/*
 * Stand-in for the push client's AppStatus: whether an app is installed on the device.
 */
package com.xiaomi.common.utils.app;

import android.content.Context;
import android.content.pm.PackageManager;

public enum AppStatus {
  NOT_INSTALLED(0), INSTALLED(1);

  private final int value;

  AppStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static AppStatus query(Context context, String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return INSTALLED;
    } catch (PackageManager.NameNotFoundException e) {
      return NOT_INSTALLED;
    }
  }
}
