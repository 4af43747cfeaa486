/*
 * An RxJava Action that holds one CommentFragment; when run, it forwards to loadPassedImage, which
 * loads the fragment's imagePath only when that path is non-empty.
 */
package com.prirara.tribe.android.module.comment;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Action;

final class CompleteAction implements Action {

  private final CommentFragment fragment;

  static {
    // Runs once, when the class is first initialized, before any instance exists.
    fixHelper.fixfunc(new int[] {770, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  private CompleteAction(CommentFragment fragment) {
    this.fragment = fragment;
  }

  public static Action create(CommentFragment fragment) {
    return new CompleteAction(fragment);
  }

  @Override public void run() throws Exception {
    CommentFragment.loadPassedImage(fragment);
  }
}
