package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import java.io.File;

/**
 * Tied to one file fixed at create; the native a receives the emitter.
 */
final class FileSource implements io.reactivex.q {

  private final File file;

  static {
    fixHelper.fixfunc(new int[]{3965, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private FileSource(File file) {
    this.file = file;
  }

  public static io.reactivex.q create(File file) {
    return new FileSource(file);
  }

  @Override public native void a(io.reactivex.p emitter);

}
