package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.util.listener.FileCallback;

import io.reactivex.c.g;

/**
 * Bound to one FileCallback at create; accept is native, so each instance serves only that
 * callback.
 */
final class CacheWriteConsumer implements g {

  private final FileCallback cacheStore;

  static {
    fixHelper.fixfunc(new int[]{3994, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private CacheWriteConsumer(FileCallback cacheStore) {
    this.cacheStore = cacheStore;
  }

  public static g create(FileCallback cacheStore) {
    return new CacheWriteConsumer(cacheStore);
  }

  @Override public native void accept(Object extra);

}
