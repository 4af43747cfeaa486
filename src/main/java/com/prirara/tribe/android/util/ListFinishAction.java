/*
 * RxJava action run after the splash stream ends; it passes the list it shares with
 * SplashListConsumer to SplashImageLoader to be saved.
 */
package com.prirara.tribe.android.util;

import io.reactivex.functions.Action;

import java.util.List;

final class ListFinishAction implements Action {
  private final List list;

  private ListFinishAction(List list) {
    this.list = list;
  }

  public static Action create(List list) {
    return new ListFinishAction(list);
  }

  @Override
  public void run() throws Exception {
    SplashImageLoader.saveSplashImages(list);
  }
}
