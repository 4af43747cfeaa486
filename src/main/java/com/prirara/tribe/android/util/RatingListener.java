/*
 * Bridges RatingDialog's rating callback to PopupHelper.onRatingSelected and passes along the weak
 * activity reference, so the listener never keeps the activity alive.
 */
package com.prirara.tribe.android.util;

import android.app.Activity;

import com.prirara.tribe.android.util.dialog.RatingDialog;

import java.lang.ref.WeakReference;

final class RatingListener implements RatingDialog.OnRatingListener {

  private final WeakReference<Activity> reference;

  private RatingListener(WeakReference<Activity> reference) {
    this.reference = reference;
  }

  public static RatingDialog.OnRatingListener of(WeakReference<Activity> reference) {
    return new RatingListener(reference);
  }

  @Override
  public void onRate(int rating) {
    PopupHelper.onRatingSelected(reference, rating);
  }
}
