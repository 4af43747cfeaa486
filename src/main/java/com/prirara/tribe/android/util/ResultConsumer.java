package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.c.g;

/**
 * One shared instance; accept is native.
 */
final class ResultConsumer implements g {

  private static ResultConsumer instance = null;

  public static g getInstance() {
    return instance;
  }

  @Override
  public native void accept(Object o);

  static {
    fixHelper.fixfunc(new int[]{4392, 1});
    // Created inside class initialization, which getInstance triggers, so callers get this
    // instance.
    instance = new ResultConsumer();
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ResultConsumer() {
  }
}
