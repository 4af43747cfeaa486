/*
 * A Consumer that holds one CommentFragment; each item, such as a submit-button click, calls
 * submitComment, which ignores taps while a post is in flight and refuses an empty comment.
 */
package com.prirara.tribe.android.module.comment;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class SubmitConsumer implements Consumer {

  private final CommentFragment fragment;

  static {
    // Runs once, when the class is first initialized.
    fixHelper.fixfunc(new int[] {836, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  private SubmitConsumer(CommentFragment fragment) {
    this.fragment = fragment;
  }

  public static Consumer create(CommentFragment fragment) {
    return new SubmitConsumer(fragment);
  }

  @Override public void accept(Object x) throws Exception {
    CommentFragment.onSubmitClick(fragment, x);
  }
}
