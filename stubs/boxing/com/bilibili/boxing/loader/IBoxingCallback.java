/*
 * Stand-in for Boxing's loading callback (bilibili's image picker, not served by any registry
 * here): how the app's loader tells the picker that a full-size image has loaded or failed.
 */
package com.bilibili.boxing.loader;

public interface IBoxingCallback {

  void onSuccess();

  void onFail(Throwable t);
}
