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
final class CacheReadConsumer implements Consumer {

  private final FileCallback callback;

  static {
    fixHelper.fixfunc(new int[]{4168, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private CacheReadConsumer(FileCallback callback) {
    this.callback = callback;
  }

  public static Consumer create(FileCallback callback) {
    return new CacheReadConsumer(callback);
  }

  @Override public void accept(Object file) {
    callback.onFile((File) file);
  }

}
