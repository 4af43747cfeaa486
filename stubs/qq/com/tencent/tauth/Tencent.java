/*
 * Stand-in for the QQ open SDK's entry point (the QQ SDK is not served by any registry here, and
 * no QQ app is on this machine): createInstance hands out a client for the app id; shareToQQ
 * reaches no QQ app, so it reports that to the listener as an error.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

  private Tencent() {
  }

  public static Tencent createInstance(String appId, Context context) {
    return new Tencent();
  }

  public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    listener.onError(new UiError(-6, "QQ is not installed", null));
  }
}
