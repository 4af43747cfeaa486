/*
 * DialogInterface key listener bound to one WriteBlogActivity. It forwards the dialog, key code
 * and event to WriteBlogActivity.onDialogKey and returns that method's result. A true result means
 * the key event was consumed, and false lets the dialog handle it as usual.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;

import com.ali.fixHelper;

final class WriteBlogDialogKeyListener implements DialogInterface.OnKeyListener {

  private final WriteBlogActivity activity;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{5178, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private WriteBlogDialogKeyListener(WriteBlogActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnKeyListener create(WriteBlogActivity activity) {
    return new WriteBlogDialogKeyListener(activity);
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return WriteBlogActivity.onDialogKey(activity, dialog, keyCode, event);
  }
}
