package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.c.g;

/**
 * Receives the throttled events from the subject in SessionManager; one shared instance.
 */
final class ThrottleConsumer implements g {

  private static ThrottleConsumer instance = null;

  public static g getInstance() {
    return instance;
  }

  @Override public native void accept(Object o);

  static {
    fixHelper.fixfunc(new int[]{4369, 1});
    // Created inside class initialization, which getInstance triggers, so callers get this
    // instance.
    instance = new ThrottleConsumer();
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ThrottleConsumer() {
  }
}
