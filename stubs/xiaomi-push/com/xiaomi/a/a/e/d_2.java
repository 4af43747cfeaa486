/*
 * Stand-in for the push client's Network helper (com.xiaomi.a.a.e.d_2 in its obfuscated copy):
 * cd() names the active connection point (WIFI, MOBILE, ...), "" when there is none.
 */
package com.xiaomi.a.a.e;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class d_2 {
  public static String cd(Context context) {
    NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return network == null ? "" : network.getTypeName();
  }
}
