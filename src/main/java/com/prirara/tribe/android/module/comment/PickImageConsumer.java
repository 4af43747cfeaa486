/*
 * A Consumer that holds one CommentFragment; it receives the result of the storage-permission
 * request, and only when that result is true does the fragment open the single-image picker with
 * request code 1001.
 */
package com.prirara.tribe.android.module.comment;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class PickImageConsumer implements Consumer {

  private final CommentFragment fragment;

  static {
    fixHelper.fixfunc(new int[] {420, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  private PickImageConsumer(CommentFragment fragment) {
    this.fragment = fragment;
  }

  public static Consumer create(CommentFragment fragment) {
    return new PickImageConsumer(fragment);
  }

  @Override public void accept(Object x) throws Exception {
    // A null Boolean would throw when onStoragePermissionResult unboxes it in its if.
    CommentFragment.onStoragePermissionResult(fragment, (Boolean) x);
  }
}
