/*
 * A Consumer that holds one CommentFragment; each item it receives, such as a click on the
 * pick-image button, starts the storage-permission request that can lead to the image picker.
 */
package com.prirara.tribe.android.module.comment;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {

  private final CommentFragment fragment;

  static {
    fixHelper.fixfunc(new int[] {786, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  private ErrorConsumer(CommentFragment fragment) {
    this.fragment = fragment;
  }

  public static Consumer create(CommentFragment fragment) {
    return new ErrorConsumer(fragment);
  }

  @Override public void accept(Object x) throws Exception {
    // The item itself is ignored; only its arrival matters.
    CommentFragment.onPickImageClick(fragment, x);
  }

}
