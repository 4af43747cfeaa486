/*
 * Stand-in for ImmersionBar (barlibrary is not served by any registry here): the chain the app
 * calls to draw under the status bar. It changes nothing, so the status bar keeps the theme's
 * colour and the title bar stays below it.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

public class ImmersionBar {

  private ImmersionBar() {
  }

  public static ImmersionBar with(Activity activity) {
    return new ImmersionBar();
  }

  public ImmersionBar titleBar(View view) {
    return this;
  }

  public void init() {
  }
}
