/*
 * Shared consumer subscribed to SessionManager's throttled logout subject; each value that passes
 * the one-second throttle goes to onLogoutRequest, which logs out.
 */
package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class ThrottleConsumer implements Consumer {

  private static ThrottleConsumer instance = null;

  public static Consumer getInstance() {
    return instance;
  }

  @Override public void accept(Object o) throws Exception {
    SessionManager.onLogoutRequest(o);
  }

  static {
    fixHelper.fixfunc(new int[]{4369, 1});
    instance = new ThrottleConsumer();
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ThrottleConsumer() {
  }
}
