/*
 * Dismiss listener that hides the soft keyboard from the bound layout's feedback input when the
 * feedback dialog closes; PopupHelper calls it in one combined listener with the disposal
 * listener.
 */
package com.prirara.tribe.android.util;

import android.content.DialogInterface;

import com.prirara.tribe.android.databinding.FeedbackBinding;

final class FeedbackDismissListener implements DialogInterface.OnDismissListener {

  private final FeedbackBinding binding;

  private FeedbackDismissListener(FeedbackBinding binding) {
    this.binding = binding;
  }

  public static DialogInterface.OnDismissListener of(FeedbackBinding binding) {
    return new FeedbackDismissListener(binding);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    KeyboardUtils.hideKeyboard(binding.feedbackInput);
  }
}
