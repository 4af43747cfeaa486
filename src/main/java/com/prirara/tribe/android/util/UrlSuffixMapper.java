/*
 * RxJava mapping step, first in the splash stream, that appends the width suffix to each image URL
 * through SplashImageLoader; one instance is shared.
 */
package com.prirara.tribe.android.util;

import io.reactivex.functions.Function;

final class UrlSuffixMapper implements Function {
  private static UrlSuffixMapper INSTANCE = null;

  static {
    initInstance();
  }

  private UrlSuffixMapper() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object imgUrl) throws Exception {
    return SplashImageLoader.appendImageSuffix((String) imgUrl);
  }

  static void initInstance() {
    INSTANCE = new UrlSuffixMapper();
  }
}
