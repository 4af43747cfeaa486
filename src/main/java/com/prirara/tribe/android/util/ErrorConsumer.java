/*
 * Single shared consumer that casts each incoming value to Throwable and sends it to
 * SessionManager.logException for Crashlytics reporting.
 */
package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

/**
 * Shared error callback passed to loadCommunity.
 */
final class ErrorConsumer implements Consumer {

  private static ErrorConsumer instance = null;

  public static Consumer getInstance() {
    return instance;
  }

  @Override public void accept(Object throwable) throws Exception {
    SessionManager.logException((Throwable) throwable);
  }

  static {
    fixHelper.fixfunc(new int[]{4347, 1});
    // Calling getInstance first runs this block, so callers outside class initialization get this
    // instance, not the null declared above.
    instance = new ErrorConsumer();
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ErrorConsumer() {
  }
}
