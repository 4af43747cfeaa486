/*
 * RxJava error handler for the splash image stream: it casts the error to Throwable and hands it
 * to SplashImageLoader for logging; one instance is shared.
 */
package com.prirara.tribe.android.util;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer {
  private static ErrorLogConsumer INSTANCE = null;

  static {
    initInstance();
  }

  private ErrorLogConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object t) throws Exception {
    SplashImageLoader.logSplashError((Throwable) t);
  }

  static void initInstance() {
    INSTANCE = new ErrorLogConsumer();
  }
}
