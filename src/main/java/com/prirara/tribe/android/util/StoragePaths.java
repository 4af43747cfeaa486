/*
 * Resolves, and creates when missing, the app's cache and download directories, returning absolute
 * paths. Each getter logs a warning and returns an empty string when its directory cannot be made,
 * and the subdirectory getters build on their parent's result. It also deletes downloaded APK
 * files, selected by ApkFileFilter.
 */
package com.prirara.tribe.android.util;

import android.os.Environment;

import com.prirara.tribe.android.MagicTribeApplication;

import java.io.File;

public class StoragePaths {

    public static String getAppCacheDir() {
        String cachePath;
        File cacheDir = MagicTribeApplication.getContext().getCacheDir();
        // exists is tested first because mkdirs returns false for a directory that already exists;
        // the null check covers getCacheDir returning null.
        if (cacheDir != null && (cacheDir.exists() || cacheDir.mkdirs())) {
            cachePath = cacheDir.getAbsolutePath();
        } else {
            TribeLog.warn("Unable to create cache dir");
            cachePath = "";
        }
        return cachePath;
    }
        public static String getExternalCacheDir() {
        String cachePath;
            // getExternalCacheDir returns null when shared storage is unavailable, which leads to
            // the empty-string result.
            File cacheDir = MagicTribeApplication.getContext().getExternalCacheDir();
        if (cacheDir != null && (cacheDir.exists() || cacheDir.mkdirs())) {
            cachePath = cacheDir.getAbsolutePath();
        } else {
            TribeLog.warn("Unable to create cache dir");
            cachePath = "";
        }
        return cachePath;
    }

        public static String getDownloadDir() {
        String downloadPath;
            // Placed at the root of shared external storage, not in app-private space.
            File rootDir = new File(Environment.getExternalStorageDirectory(), "ExampleApp");
            if (rootDir.exists() || rootDir.mkdirs()) {
                downloadPath = rootDir.getAbsolutePath();
        } else {
            TribeLog.warn("Unable to create download dir");
                downloadPath = "";
        }
        return downloadPath;
    }

  public static String getApkDownloadDir() {
    String downloadPath;
    File rootDir = new File(getDownloadDir(), "apk");
    if (rootDir.exists() || rootDir.mkdirs()) {
      downloadPath = rootDir.getAbsolutePath();
    } else {
      TribeLog.warn("Unable to create apk download dir");
      downloadPath = "";
    }
    return downloadPath;
  }

  public static String getSplashDir() {
    String downloadPath;
    File rootDir = new File(getDownloadDir(), "splash");
    if (rootDir.exists() || rootDir.mkdirs()) {
      downloadPath = rootDir.getAbsolutePath();
    } else {
      TribeLog.warn("Unable to create splash images download dir");
      downloadPath = "";
    }
    return downloadPath;
  }

  public static void deleteApkFiles() {
    File apkDir = new File(StoragePaths.getApkDownloadDir());
    File[] files = apkDir.listFiles(ApkFileFilter.getInstance());
    // listFiles returns null when the directory is missing or unreadable, so nothing is deleted in
    // that case.
    if (files == null) {
      return;
    }
    for (File file : files) {
      // A failed delete is logged and the loop moves on to the next file.
      boolean delete = file.delete();
      if (!delete) {
        TribeLog.warn("unable to delete downloaded apk files");
      }
    }
  }

  static boolean isDownloadedApk(File dir, String name) {
    // The dir argument is ignored; the regex must match the whole name, and each dot matches any
    // character, so x-quanzhigaoshou-1.2.apk passes.
    return name.matches(".*quanzhigaoshou.*.apk");
  }

    public static String getImageCacheDir() {
        String cachePath;
        // Built on getExternalCacheDir, so it inherits that method's result.
        File rootDir = new File(getExternalCacheDir(), "images");
        if (rootDir.exists() || rootDir.mkdirs()) {
            cachePath = rootDir.getAbsolutePath();
        } else {
            TribeLog.warn("Unable to create image cache dir");
            cachePath = "";
        }
        return cachePath;
    }
}
