/*
 * Stateless Consumer shared through getInstance. Each value is cast to
 * TextViewAfterTextChangeEvent and handed to the static WriteBlogActivity.onEditorTextEvent, with
 * no activity reference involved.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.functions.Consumer;

final class WriteBlogSingletonConsumer implements Consumer {

  /**
   * This must stay declared above the static block. Static initializers run in textual order, so
   * if it were moved below, this null would overwrite the instance made by initInstance.
   */
  private static WriteBlogSingletonConsumer instance = null;

  private WriteBlogSingletonConsumer() {
  }

  public static Consumer getInstance() {
    return instance;
  }

  static {
    // Registers the native bodies of the methods below.
    fixHelper.fixfunc(new int[]{2863, 1});
    initInstance();
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  static void initInstance() {
    instance = new WriteBlogSingletonConsumer();
  }

  @Override
  public void accept(Object o) throws Exception {
    WriteBlogActivity.onEditorTextEvent((TextViewAfterTextChangeEvent) o);
  }
}
