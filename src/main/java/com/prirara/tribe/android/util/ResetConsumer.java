/*
 * Shared consumer that ignores every value, for subscriptions that need an onNext handler but no
 * action on it.
 */
package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

/**
 * One shared instance; accept does nothing.
 */
final class ResetConsumer implements Consumer {

  private static ResetConsumer instance = null;

  public static Consumer getInstance() {
    return instance;
  }

  @Override
  public void accept(Object o) {
  }

  static {
    fixHelper.fixfunc(new int[]{3979, 1});
    // Set during class initialization, which getInstance triggers, so it is not null when
    // returned.
    instance = new ResetConsumer();
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ResetConsumer() {
  }
}
