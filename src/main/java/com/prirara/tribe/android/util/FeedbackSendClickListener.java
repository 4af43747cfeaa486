/*
 * Handles the feedback dialog's send button. With an empty message it shows a hint toast and
 * leaves the dialog open. Otherwise it dismisses the dialog and posts the Feedback through the API
 * client with RxSchedulers.ioToMain applied; a success shows FeedbackSuccessConsumer's toast and a
 * failure shows ErrorUtils' message.
 */
package com.prirara.tribe.android.util;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.parcel.Feedback;
import com.prirara.tribe.android.util.rx.RxSchedulers;

final class FeedbackSendClickListener implements View.OnClickListener {

  private final Feedback       feedback;
  private final Dialog         dialog;

  private FeedbackSendClickListener(Feedback feedback, Dialog dialog) {
    this.feedback = feedback;
    this.dialog = dialog;
  }

  public static View.OnClickListener of(Feedback feedback, Dialog dialog) {
    return new FeedbackSendClickListener(feedback, dialog);
  }

  @Override
  public void onClick(View v) {
    // The message is read at click time from the same Feedback object that PopupHelper set on the
    // dialog's binding; TextUtils.isEmpty treats null as empty.
    if (TextUtils.isEmpty(feedback.feedbackMessage)) {
      Toast.makeText(MagicTribeApplication.getContext(), R.string.feedback_hint, Toast.LENGTH_SHORT).show();
    } else {
      // The dialog closes before the request, and the result, or its failure, is reported later
      // by a toast.
      dialog.dismiss();
      ApiClient.getInstance().getApi().feedback(feedback)
          .compose(RxSchedulers.ioToMain())
          .subscribe(FeedbackSuccessConsumer.getInstance(), error -> Toast.makeText(MagicTribeApplication.getContext(),
              ErrorUtils.getErrorMessage(error), Toast.LENGTH_SHORT).show());
    }
  }
}
