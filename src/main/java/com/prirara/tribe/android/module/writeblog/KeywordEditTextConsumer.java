package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

/**
 * Keeps the owner and the text given to create. Both are fixed for the life of the consumer.
 */
final class KeywordEditTextConsumer implements Consumer {

  private final KeywordEditActivity$1 owner;
  private final String text;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{5511, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private KeywordEditTextConsumer(KeywordEditActivity$1 owner, String text) {
    this.owner = owner;
    this.text = text;
  }

  public static Consumer create(KeywordEditActivity$1 owner, String text) {
    return new KeywordEditTextConsumer(owner, text);
  }

  @Override
  public void accept(Object o) throws Exception {
    KeywordEditActivity$1.onRemoveClick(owner, text, o);
  }
}
