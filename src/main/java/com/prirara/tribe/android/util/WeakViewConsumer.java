package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.c.g;

import java.lang.ref.WeakReference;

/**
 * The referent can be collected at any time, so get() may return null inside accept.
 */
final class WeakViewConsumer implements g {

  private final WeakReference ref;

  static {
    fixHelper.fixfunc(new int[]{4137, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private WeakViewConsumer(WeakReference ref) {
    this.ref = ref;
  }

  public static g create(WeakReference ref) {
    return new WeakViewConsumer(ref);
  }

  @Override
  public native void accept(Object b);

}
