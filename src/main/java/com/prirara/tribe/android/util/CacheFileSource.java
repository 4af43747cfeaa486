package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v4.e.i;

import com.ali.fixHelper;

import java.io.File;

/**
 * Captures source, dir and store at create; the native a receives the emitter, and every call sees
 * the same three values.
 */
final class CacheFileSource implements io.reactivex.q {

  private final FileHelper$1 source;
  private final File dir;
  private final i store;

  static {
    fixHelper.fixfunc(new int[]{3825, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private CacheFileSource(FileHelper$1 source, File dir, i store) {
    this.source = source;
    this.dir = dir;
    this.store = store;
  }

  public static io.reactivex.q create(FileHelper$1 source, File dir, i store) {
    return new CacheFileSource(source, dir, store);
  }

  @Override public native void a(io.reactivex.p emitter);

}
