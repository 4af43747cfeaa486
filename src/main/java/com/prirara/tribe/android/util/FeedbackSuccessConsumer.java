/*
 * Singleton RxJava Consumer that shows the feedback success toast for any emitted value and
 * ignores the value itself. One instance is created in the static initializer and shared by every
 * feedback request.
 */
package com.prirara.tribe.android.util;

import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;

import io.reactivex.functions.Consumer;

final class FeedbackSuccessConsumer implements Consumer {

  private static FeedbackSuccessConsumer INSTANCE;

  static {
    INSTANCE = new FeedbackSuccessConsumer();
  }

  private FeedbackSuccessConsumer() {

  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object o) throws Exception {
    Toast.makeText(MagicTribeApplication.getContext(), R.string.feedback_success, Toast.LENGTH_SHORT).show();
  }
}
