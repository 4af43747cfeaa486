package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import okhttp3.ResponseBody;

/**
 * Holds a destination string, kept as text, and one ResponseBody; a is native and receives the
 * emitter.
 */
final class ResponseSink implements io.reactivex.h_2 {

  private final String text;
  private final ResponseBody responseBody;

  static {
    fixHelper.fixfunc(new int[]{4238, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ResponseSink(String text, ResponseBody responseBody) {
    this.text = text;
    this.responseBody = responseBody;
  }

  /**
   * Each call wraps a separate pair, so nothing is shared between instances.
   */
  public static io.reactivex.h_2 create(String destination, ResponseBody responseBody) {
    return new ResponseSink(destination, responseBody);
  }

  @Override public native void a(io.reactivex.g_2 emitter);

}
