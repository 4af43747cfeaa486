/*
 * Key listener bound to one KeywordEditActivity. It passes the view, key code and event to
 * KeywordEditActivity.onKeywordKey and returns that method's result. A true result tells the view
 * that the event was consumed.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.ali.fixHelper;

final class KeywordEditKeyListener implements View.OnKeyListener {

  private final KeywordEditActivity activity;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{5410, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private KeywordEditKeyListener(KeywordEditActivity activity) {
    this.activity = activity;
  }

  public static View.OnKeyListener create(KeywordEditActivity activity) {
    return new KeywordEditKeyListener(activity);
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    return KeywordEditActivity.onKeywordKey(activity, v, keyCode, event);
  }
}
