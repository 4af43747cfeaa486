/*
 * Positive-button listener of the rating prompt that opens the app store for the weakly held
 * activity. If the activity has been collected it does nothing, and the weak reference keeps the
 * prompt from holding the activity alive.
 */
package com.prirara.tribe.android.util;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

final class RatingClickListener implements View.OnClickListener {

  private final WeakReference<Activity> reference;

  private RatingClickListener(WeakReference<Activity> reference) {
    this.reference = reference;
  }

  public static View.OnClickListener of(WeakReference<Activity> reference) {
    return new RatingClickListener(reference);
  }

  @Override
  public void onClick(View v) {
    if (reference.get() != null) {
      ApplicationUtils.launchAppStore(reference.get());
    }
  }
}
