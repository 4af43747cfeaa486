/*
 * Stand-in for the push client's Network helper: getActiveConnPoint() names the active connection
 * point (WIFI, MOBILE, ...), "" when there is none.
 */
package com.xiaomi.common.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Network {
  public static String getActiveConnPoint(Context context) {
    NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return network == null ? "" : network.getTypeName();
  }
}
