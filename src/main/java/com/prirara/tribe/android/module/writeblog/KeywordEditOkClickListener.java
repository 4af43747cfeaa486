/*
 * Click listener bound to one KeywordEditActivity. Each click is forwarded, with its view, to the
 * static KeywordEditActivity.onConfirmClick. Instances come only from create, and the activity
 * they hold is fixed when they are built.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class KeywordEditOkClickListener implements View.OnClickListener {

  private final KeywordEditActivity activity;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{5297, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private KeywordEditOkClickListener(KeywordEditActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(KeywordEditActivity activity) {
    return new KeywordEditOkClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    KeywordEditActivity.onConfirmClick(activity, v);
  }
}
