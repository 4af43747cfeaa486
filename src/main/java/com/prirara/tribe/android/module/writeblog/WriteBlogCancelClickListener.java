/*
 * Click listener bound to one WriteBlogActivity. Each click is passed, with the clicked view, to
 * WriteBlogActivity.onPopupCancelClick. The private constructor leaves create as the only way to
 * build one, and the activity reference is fixed once set.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class WriteBlogCancelClickListener implements View.OnClickListener {

  private final WriteBlogActivity activity;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{5217, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private WriteBlogCancelClickListener(WriteBlogActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WriteBlogActivity activity) {
    return new WriteBlogCancelClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    WriteBlogActivity.onPopupCancelClick(activity, v);
  }
}
