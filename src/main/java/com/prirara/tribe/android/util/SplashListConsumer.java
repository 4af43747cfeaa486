/*
 * RxJava success handler for the splash image stream: it appends each local path to the list that
 * ListFinishAction later saves.
 */
package com.prirara.tribe.android.util;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SplashListConsumer implements Consumer {
  private final List list;

  private SplashListConsumer(List list) {
    this.list = list;
  }

  public static Consumer create(List list) {
    return new SplashListConsumer(list);
  }

  @Override
  public void accept(Object t) throws Exception {
    list.add(t);
  }
}
