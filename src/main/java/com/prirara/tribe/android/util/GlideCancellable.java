package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.bumptech.glide.request.FutureTarget;

import io.reactivex.functions.Cancellable;

/**
 * Holds one download fixed at create; cancel stops it, and each create wraps a separate one.
 */
final class GlideCancellable implements Cancellable {

  private final FutureTarget request;

  static {
    fixHelper.fixfunc(new int[]{4019, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private GlideCancellable(FutureTarget request) {
    this.request = request;
  }

  public static Cancellable create(FutureTarget request) {
    return new GlideCancellable(request);
  }

  @Override public void cancel() {
    request.cancel(true);
  }

}
