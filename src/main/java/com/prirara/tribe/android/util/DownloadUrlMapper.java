/*
 * RxJava mapping step that turns a splash image URL into the local file path SplashImageLoader
 * downloads it to; one shared instance is built at class load.
 */
package com.prirara.tribe.android.util;

import io.reactivex.functions.Function;

final class DownloadUrlMapper implements Function {
  private static DownloadUrlMapper INSTANCE = null;

  static {
    initInstance();
  }

  private DownloadUrlMapper() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object url) throws Exception {
    return SplashImageLoader.downloadSplashImage((String) url);
  }

  static void initInstance() {
    INSTANCE = new DownloadUrlMapper();
  }
}
