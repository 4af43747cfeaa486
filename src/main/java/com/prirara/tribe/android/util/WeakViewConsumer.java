package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * A failed save: tells so, if the screen is still there. The referent can be collected at any
 * time, so get() may return null inside accept.
 */
final class WeakViewConsumer implements Consumer {

  private final WeakReference<Context> ref;

  static {
    fixHelper.fixfunc(new int[]{4137, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private WeakViewConsumer(WeakReference<Context> ref) {
    this.ref = ref;
  }

  public static Consumer create(WeakReference<Context> ref) {
    return new WeakViewConsumer(ref);
  }

  @Override
  public void accept(Object error) {
    Context context = ref.get();
    if (context != null) {
      Toast.makeText(context, R.string.image_save_failed, Toast.LENGTH_SHORT).show();
    }
  }

}
