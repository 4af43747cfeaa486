/*
 * Click listener for the all-tasks-finished dialog's positive button; it keeps an outer listener,
 * which may be null, and lets TaskHelper forward the click to it.
 */
package com.prirara.tribe.android.util;

import android.view.View;

final class FinishDialogClickListener implements View.OnClickListener {

  private final View.OnClickListener listener;

  private FinishDialogClickListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  public static View.OnClickListener create(View.OnClickListener listener) {
    return new FinishDialogClickListener(listener);
  }

  @Override public void onClick(View v) {
    TaskHelper.onFinishDialogClick(listener, v);
  }
}
