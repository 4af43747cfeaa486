package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.util.listener.FileCallback;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Bound to one FileCallback at create; accept hands it the file, so each instance serves only that
 * callback.
 */
final class CacheWriteConsumer implements Consumer {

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

  public static Consumer create(FileCallback cacheStore) {
    return new CacheWriteConsumer(cacheStore);
  }

  @Override public void accept(Object extra) {
    cacheStore.onFile((File) extra);
  }

}
