/*
 * Click listener that pairs a WriteBlogActivity with a Dialog. Each click calls
 * WriteBlogActivity.onLeaveClick with the activity, that dialog and the clicked view. Both are
 * fixed at create, so each dialog needs its own listener instance.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class WriteBlogDismissClickListener implements View.OnClickListener {

  private final WriteBlogActivity activity;
  private final Dialog dialog;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{8034, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private WriteBlogDismissClickListener(WriteBlogActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(WriteBlogActivity activity, Dialog dialog) {
    return new WriteBlogDismissClickListener(activity, dialog);
  }

  @Override
  public void onClick(View v) {
    WriteBlogActivity.onLeaveClick(activity, dialog, v);
  }
}
