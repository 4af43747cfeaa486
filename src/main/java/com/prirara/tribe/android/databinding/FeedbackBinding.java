/*
 * Finds the feedback input and buttons under root once, and setFeedback copies the input's text
 * into a Feedback object as it changes.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.parcel.Feedback;

public class FeedbackBinding extends BaseBinding {

  public final EditText feedbackInput;
  public final TextView sendButton;
  public final View cancelButton;

  public FeedbackBinding(View root) {
    super(root);
    feedbackInput = root.findViewById(R.id.feedback_input);
    sendButton = root.findViewById(R.id.send_button);
    cancelButton = root.findViewById(R.id.cancel_button);
  }

  /**
   * Two-way, as @={feedback.feedbackMessage}: the message is the input's text.
   */
  public void setFeedback(Feedback feedback) {
    // textChanges emits the current text as soon as it is subscribed, so the message is set at
    // once and again after every edit. It must be called on the main thread, as RxBinding
    // requires.
    RxTextView.textChanges(feedbackInput).subscribe(text -> feedback.feedbackMessage = text.toString());
  }
}
