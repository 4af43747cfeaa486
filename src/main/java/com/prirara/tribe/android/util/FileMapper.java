package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * Bound to one file at create, and the file never changes afterwards: whatever arrives maps to
 * it.
 */
final class FileMapper implements Function {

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

  public static Function create(File file) {
    return new FileMapper(file);
  }

  @Override public Object apply(Object t) {
    return file;
  }

}
