/*
 * Click listener for the check-in task dialog's positive button; it holds the dialog's context and
 * on click passes it with the view to TaskHelper.
 */
package com.prirara.tribe.android.util;

import android.content.Context;
import android.view.View;

final class CheckInDialogClickListener implements View.OnClickListener {

  private final Context context;

  private CheckInDialogClickListener(Context context) {
    this.context = context;
  }

  public static View.OnClickListener create(Context context) {
    return new CheckInDialogClickListener(context);
  }

  @Override public void onClick(View v) {
    TaskHelper.onCheckInDialogClick(context, v);
  }
}
