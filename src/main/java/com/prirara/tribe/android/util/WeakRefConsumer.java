package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * A saved image's file: tells where it went, if the screen is still there. The referent can be
 * collected at any time, so get() may return null inside accept.
 */
final class WeakRefConsumer implements Consumer {

  private final WeakReference<Context> ref;

  static {
    fixHelper.fixfunc(new int[]{4113, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private WeakRefConsumer(WeakReference<Context> ref) {
    this.ref = ref;
  }

  public static Consumer create(WeakReference<Context> ref) {
    return new WeakRefConsumer(ref);
  }

  @Override
  public void accept(Object file) {
    Context context = ref.get();
    if (context != null) {
      Toast.makeText(context, context.getString(R.string.image_saved, ((File) file).getPath()), Toast.LENGTH_SHORT).show();
    }
  }

}
