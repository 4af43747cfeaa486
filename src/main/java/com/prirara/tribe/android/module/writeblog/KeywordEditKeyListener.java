package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Holds the KeywordEditActivity passed to create, which is the only way to build one.
 */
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

  /**
   * onKey has no Java body. The static block binds it before create returns.
   */
  @Override
  public native boolean onKey(View v, int keyCode, KeyEvent event);
}
