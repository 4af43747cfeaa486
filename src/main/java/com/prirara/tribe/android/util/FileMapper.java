package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.c.h;

import java.io.File;

/**
 * Bound to one file at create; apply is native and the file never changes afterwards.
 */
final class FileMapper implements h {

  private final File file;

  static {
    fixHelper.fixfunc(new int[]{4276, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private FileMapper(File file) {
    this.file = file;
  }

  public static h create(File file) {
    return new FileMapper(file);
  }

  @Override public native Object apply(Object t);

}
