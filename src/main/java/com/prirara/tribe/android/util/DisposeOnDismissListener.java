/*
 * Dismiss listener that disposes a held RxJava Disposable when its dialog closes, so a
 * subscription tied to the dialog, such as PopupHelper's feedback text watcher, stops with it.
 */
package com.prirara.tribe.android.util;

import android.content.DialogInterface;

import io.reactivex.disposables.Disposable;

final class DisposeOnDismissListener implements DialogInterface.OnDismissListener {

  private final Disposable subscription;

  private DisposeOnDismissListener(Disposable subscription) {
    this.subscription = subscription;
  }

  public static DialogInterface.OnDismissListener of(Disposable subscription) {
    return new DisposeOnDismissListener(subscription);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    subscription.dispose();
  }
}
