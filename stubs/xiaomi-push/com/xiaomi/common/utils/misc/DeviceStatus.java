/*
 * Stand-in for the push client's DeviceStatus: active while the screen is on, available while a
 * network is connected.
 */
package com.xiaomi.common.utils.misc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

public class DeviceStatus {
  public static boolean isActive(Context context) {
    return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isScreenOn();
  }

  public static boolean isAvailable(Context context) {
    NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return network != null && network.isConnected();
  }
}
