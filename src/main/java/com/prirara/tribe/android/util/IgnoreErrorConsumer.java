package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.c.g;

/**
 * One shared instance taking the error as a plain Object; accept is native.
 */
final class IgnoreErrorConsumer implements g {

  private static IgnoreErrorConsumer instance = null;

  public static g getInstance() {
    return instance;
  }

  @Override public native void accept(Object throwable);

  static {
    fixHelper.fixfunc(new int[]{4157, 1});
    instance = new IgnoreErrorConsumer();
    // Created inside class initialization, which getInstance triggers.
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private IgnoreErrorConsumer() {
  }
}
