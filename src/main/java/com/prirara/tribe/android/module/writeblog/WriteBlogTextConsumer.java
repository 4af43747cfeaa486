/*
 * Consumer tied to one activity and one TextView. Each value is cast to CharSequence and passed,
 * together with both, to WriteBlogActivity.updateSaveButton. The source must emit CharSequence
 * values, such as Strings, because any other type makes accept throw ClassCastException.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;
import android.widget.TextView;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class WriteBlogTextConsumer implements Consumer {

  private final WriteBlogActivity activity;
  private final TextView textView;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{4975, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private WriteBlogTextConsumer(WriteBlogActivity activity, TextView textView) {
    this.activity = activity;
    this.textView = textView;
  }

  public static Consumer create(WriteBlogActivity activity, TextView textView) {
    return new WriteBlogTextConsumer(activity, textView);
  }

  @Override
  public void accept(Object o) throws Exception {
    WriteBlogActivity.updateSaveButton(activity, textView, (CharSequence) o);
  }
}
