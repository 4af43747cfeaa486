/*
 * Consumer bound to one WriteBlogActivity. Each emitted value is forwarded, uncast, to
 * WriteBlogActivity.onKeywordClick. The activity is the only state kept, and it is fixed when
 * create builds the instance.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class WriteBlogUpdateConsumer implements Consumer {

  private final WriteBlogActivity activity;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{7893, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private WriteBlogUpdateConsumer(WriteBlogActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(WriteBlogActivity activity) {
    return new WriteBlogUpdateConsumer(activity);
  }

  @Override
  public void accept(Object o) throws Exception {
    WriteBlogActivity.onKeywordClick(activity, o);
  }
}
