package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;

/**
 * Captures context, path, fileName and flag at create for the native a. The Context stays
 * reachable as long as this source does.
 */
final class ContextSource implements io.reactivex.q {

  private final Context context;
  private final String path;
  private final String fileName;
  private final boolean flag;

  static {
    fixHelper.fixfunc(new int[]{3832, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ContextSource(Context context, String path, String fileName, boolean flag) {
    this.context = context;
    this.path = path;
    this.fileName = fileName;
    this.flag = flag;
  }

  public static io.reactivex.q create(Context context, String path, String fileName, boolean flag) {
    return new ContextSource(context, path, fileName, flag);
  }

  @Override public native void a(io.reactivex.p emitter);

}
