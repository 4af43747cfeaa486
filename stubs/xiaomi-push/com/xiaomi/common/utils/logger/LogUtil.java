/*
 * Stand-in for the push client's logger (MyLog, LogUtil here): lines go to Android's log under the
 * tag MiPush.
 */
package com.xiaomi.common.utils.logger;

import android.util.Log;

public class LogUtil {
  public static void log(String message) {
    Log.w("MiPush", message);
  }

  public static void log(String message, Throwable error) {
    Log.w("MiPush", message, error);
  }
}
