/*
 * Click listener that holds a WriteBlogActivity, a Dialog and an EditText. On each click it passes
 * all three, with the clicked view, to WriteBlogActivity.onTitleConfirmClick. The EditText itself
 * is passed rather than its text, so the handler sees the field as it stands at click time, not
 * when create was called.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;

final class WriteBlogDialogSaveListener implements View.OnClickListener {

  private final WriteBlogActivity activity;
  private final Dialog dialog;
  private final EditText editText;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{5060, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private WriteBlogDialogSaveListener(WriteBlogActivity activity, Dialog dialog, EditText editText) {
    this.activity = activity;
    this.dialog = dialog;
    this.editText = editText;
  }

  public static View.OnClickListener create(WriteBlogActivity activity, Dialog dialog,
      EditText editText) {
    return new WriteBlogDialogSaveListener(activity, dialog, editText);
  }

  @Override
  public void onClick(View v) {
    WriteBlogActivity.onTitleConfirmClick(activity, dialog, editText, v);
  }
}
