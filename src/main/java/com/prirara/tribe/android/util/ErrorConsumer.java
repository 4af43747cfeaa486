package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.c.g;

/**
 * Shared error callback passed to loadCommunity; accept is native.
 */
final class ErrorConsumer implements g {

  private static ErrorConsumer instance = null;

  public static g getInstance() {
    return instance;
  }

  @Override public native void accept(Object throwable);

  static {
    fixHelper.fixfunc(new int[]{4347, 1});
    // Created inside class initialization, which getInstance triggers, so callers get this
    // instance.
    instance = new ErrorConsumer();
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ErrorConsumer() {
  }
}
