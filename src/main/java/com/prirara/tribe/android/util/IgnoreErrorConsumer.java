package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

/**
 * One shared instance taking the error as a plain Object: the error is logged, and goes no
 * further.
 */
final class IgnoreErrorConsumer implements Consumer {

  private static IgnoreErrorConsumer instance = null;

  public static Consumer getInstance() {
    return instance;
  }

  @Override public void accept(Object throwable) {
    TribeLog.error("ignored", (Throwable) throwable);
  }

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
