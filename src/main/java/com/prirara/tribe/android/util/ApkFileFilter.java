/*
 * Filename filter that accepts only downloaded APK names, handing the name test to StoragePaths;
 * one shared instance is created when the class loads.
 */
package com.prirara.tribe.android.util;

import java.io.File;
import java.io.FilenameFilter;

final class ApkFileFilter implements FilenameFilter {
  private static ApkFileFilter INSTANCE = null;

  static {
    initInstance();
  }

  private ApkFileFilter() {
  }

  public static FilenameFilter getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean accept(File dir, String name) {
    return StoragePaths.isDownloadedApk(dir, name);
  }

  static void initInstance() {
    INSTANCE = new ApkFileFilter();
  }
}
