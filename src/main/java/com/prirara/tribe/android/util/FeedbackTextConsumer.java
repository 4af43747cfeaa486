/*
 * RxJava Consumer that PopupHelper subscribes to the feedback input's text changes; each emission
 * sets the enabled state of the bound layout's send button.
 */
package com.prirara.tribe.android.util;

import android.text.TextUtils;

import com.prirara.tribe.android.databinding.FeedbackBinding;

import io.reactivex.functions.Consumer;

final class FeedbackTextConsumer implements Consumer {

  private final FeedbackBinding binding;

  private FeedbackTextConsumer(FeedbackBinding binding) {
    this.binding = binding;
  }

  public static Consumer of(FeedbackBinding binding) {
    return new FeedbackTextConsumer(binding);
  }

  // Send is only enabled while the feedback text is not empty
  @Override
  public void accept(Object o) throws Exception {
    // RxTextView.textChanges emits the current text on subscribe, so the button state is set
    // before any typing. The cast relies on each value being a CharSequence.
    binding.sendButton.setEnabled(!TextUtils.isEmpty((CharSequence) o));
  }
}
