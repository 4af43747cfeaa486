package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.c.g;

/**
 * One shared instance; accept is native.
 */
final class ResetConsumer implements g {

  private static ResetConsumer instance = null;

  public static g getInstance() {
    return instance;
  }

  @Override
  public native void accept(Object o);

  static {
    fixHelper.fixfunc(new int[]{3979, 1});
    // Created inside class initialization, which getInstance triggers, so callers get this
    // instance.
    instance = new ResetConsumer();
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ResetConsumer() {
  }
}
