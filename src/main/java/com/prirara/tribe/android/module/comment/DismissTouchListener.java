/*
 * A touch listener that holds one CommentFragment; every touch it receives, of any action, closes
 * the dialog through onOutsideTouch, which also hides the keyboard first.
 */
package com.prirara.tribe.android.module.comment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

final class DismissTouchListener implements View.OnTouchListener {

  private final CommentFragment fragment;

  static {
    fixHelper.fixfunc(new int[] {493, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  private DismissTouchListener(CommentFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(CommentFragment fragment) {
    return new DismissTouchListener(fragment);
  }

  /**
   * onOutsideTouch returns true, so each event is consumed here rather than passed on to the
   * view's own handling.
   */
  @Override public boolean onTouch(View v, MotionEvent event) {
    return CommentFragment.onOutsideTouch(fragment, v, event);
  }
}
