/*
 * FileCallback bound to one WriteBlogActivity. Each file it receives goes to
 * WriteBlogActivity.onBackgroundImageCompressed for that activity. It keeps no state beyond the
 * activity, so one instance can take several files, each forwarded as onFile is called.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.util.listener.FileCallback;

import java.io.File;

final class WriteBlogCoverFileCallback implements FileCallback {

  private final WriteBlogActivity activity;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{7931, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private WriteBlogCoverFileCallback(WriteBlogActivity activity) {
    this.activity = activity;
  }

  public static FileCallback create(WriteBlogActivity activity) {
    return new WriteBlogCoverFileCallback(activity);
  }

  @Override
  public void onFile(File file) {
    WriteBlogActivity.onBackgroundImageCompressed(activity, file);
  }
}
