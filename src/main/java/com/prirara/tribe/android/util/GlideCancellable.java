package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.c.f;

/**
 * Holds one request fixed at create; cancel is native, and each create wraps a separate request.
 */
final class GlideCancellable implements f {

  private final com.bumptech.glide.g.a_2 request;

  static {
    fixHelper.fixfunc(new int[]{4019, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private GlideCancellable(com.bumptech.glide.g.a_2 request) {
    this.request = request;
  }

  public static f create(com.bumptech.glide.g.a_2 request) {
    return new GlideCancellable(request);
  }

  @Override public native void cancel();

}
