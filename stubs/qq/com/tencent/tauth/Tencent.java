/*
 * Stand-in for the QQ open SDK's entry point (the QQ SDK is not served by any registry here, and
 * no QQ app is on this machine): createInstance hands out a client for the app id.
 */
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

  private Tencent() {
  }

  public static Tencent createInstance(String appId, Context context) {
    return new Tencent();
  }
}
