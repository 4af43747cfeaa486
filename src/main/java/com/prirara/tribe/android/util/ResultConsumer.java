/*
 * Shared success handler for loadCommunity: each value is cast to Community and passed to
 * SessionManager.setCommunity, which saves it, stores its id in preferences and re-resolves the
 * accent color.
 */
package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.Community;

import io.reactivex.functions.Consumer;

/**
 * One shared instance.
 */
final class ResultConsumer implements Consumer {

  private static ResultConsumer instance = null;

  public static Consumer getInstance() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    SessionManager.setCommunity((Community) o);
  }

  static {
    fixHelper.fixfunc(new int[]{4392, 1});
    instance = new ResultConsumer();
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ResultConsumer() {
  }
}
