/*
 * Click listener that dismisses the dialog it was built with; PopupHelper attaches it to the
 * feedback dialog's cancel button.
 */
package com.prirara.tribe.android.util;

import android.app.Dialog;
import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {

  private final Dialog dialog;

  private DialogCancelClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener of(Dialog dialog) {
    return new DialogCancelClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
