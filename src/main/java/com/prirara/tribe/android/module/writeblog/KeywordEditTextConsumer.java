package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

/**
 * Keeps the adapter and the keyword given to create. Both are fixed for the life of the consumer.
 */
final class KeywordEditTextConsumer implements Consumer {

  private final KeywordEditActivity.KeywordAdapter adapter;
  private final String keyword;

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{5511, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private KeywordEditTextConsumer(KeywordEditActivity.KeywordAdapter adapter, String keyword) {
    this.adapter = adapter;
    this.keyword = keyword;
  }

  public static Consumer create(KeywordEditActivity.KeywordAdapter adapter, String keyword) {
    return new KeywordEditTextConsumer(adapter, keyword);
  }

  @Override
  public void accept(Object o) throws Exception {
    KeywordEditActivity.KeywordAdapter.onRemoveClick(adapter, keyword, o);
  }
}
