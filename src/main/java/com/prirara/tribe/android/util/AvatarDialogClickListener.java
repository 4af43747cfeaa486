/*
 * Click listener for the set-avatar dialog's positive button: it keeps the context and an optional
 * outer listener, and on click hands both, plus the clicked view, to TaskHelper, which decides
 * whether to show the finish dialog or forward the click.
 */
package com.prirara.tribe.android.util;

import android.content.Context;
import android.view.View;

final class AvatarDialogClickListener implements View.OnClickListener {

  private final Context context;
  private final View.OnClickListener listener;

  private AvatarDialogClickListener(Context context, View.OnClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public static View.OnClickListener create(Context context, View.OnClickListener listener) {
    return new AvatarDialogClickListener(context, listener);
  }

  @Override public void onClick(View v) {
    TaskHelper.onSetAvatarDialogClick(context, listener, v);
  }
}
