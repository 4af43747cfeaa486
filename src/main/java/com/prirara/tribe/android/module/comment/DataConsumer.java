/*
 * A Consumer that holds one CommentFragment; each value is cast to CharSequence and passed to
 * onCommentTextChanged, which saves the draft and enables the submit button only when the trimmed
 * text is non-empty.
 */
package com.prirara.tribe.android.module.comment;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class DataConsumer implements Consumer {

  private final CommentFragment fragment;

  static {
    fixHelper.fixfunc(new int[] {450, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  private DataConsumer(CommentFragment fragment) {
    this.fragment = fragment;
  }

  public static Consumer create(CommentFragment fragment) {
    return new DataConsumer(fragment);
  }

  @Override public void accept(Object x) throws Exception {
    // A value that is not a CharSequence throws ClassCastException here.
    CommentFragment.onCommentTextChanged(fragment, (CharSequence) x);
  }
}
