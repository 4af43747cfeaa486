/*
 * Click listener for the shared reward dialog's positive button; it holds the dialog's context and
 * on click passes it with the view to TaskHelper.
 */
package com.prirara.tribe.android.util;

import android.content.Context;
import android.view.View;

final class RewardDialogClickListener implements View.OnClickListener {

  private final Context context;

  private RewardDialogClickListener(Context context) {
    this.context = context;
  }

  public static View.OnClickListener create(Context context) {
    return new RewardDialogClickListener(context);
  }

  @Override public void onClick(View v) {
    TaskHelper.onRewardDialogClick(context, v);
  }
}
