/*
 * LinkDialog.LinkListener bound to one WriteBlogActivity. When a link is confirmed, the title and
 * url are passed unchanged, and in that order, to WriteBlogActivity.insertEditorLink for that
 * activity. The private constructor leaves create as the only way to build one.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.writeblog.link.LinkDialog.LinkListener;

final class WriteBlogTagCallback implements LinkListener {

  private final WriteBlogActivity activity;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{7908, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private WriteBlogTagCallback(WriteBlogActivity activity) {
    this.activity = activity;
  }

  public static LinkListener create(WriteBlogActivity activity) {
    return new WriteBlogTagCallback(activity);
  }

  /**
   * Inserts the confirmed link into the editor.
   */
  @Override
  public void onLinkConfirmed(String title, String url) {
    WriteBlogActivity.insertEditorLink(activity, title, url);
  }
}
