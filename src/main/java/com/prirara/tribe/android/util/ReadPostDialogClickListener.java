/*
 * Click listener for the read-posts task dialog's positive button; it holds the dialog's context
 * and on click passes it with the view to TaskHelper.
 */
package com.prirara.tribe.android.util;

import android.content.Context;
import android.view.View;

final class ReadPostDialogClickListener implements View.OnClickListener {

  private final Context context;

  private ReadPostDialogClickListener(Context context) {
    this.context = context;
  }

  public static View.OnClickListener create(Context context) {
    return new ReadPostDialogClickListener(context);
  }

  @Override public void onClick(View v) {
    TaskHelper.onReadPostDialogClick(context, v);
  }
}
