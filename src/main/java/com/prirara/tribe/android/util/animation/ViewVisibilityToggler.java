package com.prirara.tribe.android.util.animation;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

public class ViewVisibilityToggler {
  private final View view;
  private boolean animating;
  private boolean shown;

  static {
    fixHelper.fixfunc(new int[]{5271, 5272, 5273});
    // SDK_INT is always positive, so this branch never runs.
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  static View getView(ViewVisibilityToggler toggler) {
    return toggler.view;
  }

  /**
   * Returns the value just stored, so a caller can assign and test state in one expression.
   * setAnimating below does the same.
   */
  static boolean setShown(ViewVisibilityToggler toggler, boolean shown) {
    toggler.shown = shown;
    return shown;
  }

  static boolean setAnimating(ViewVisibilityToggler toggler, boolean animating) {
    toggler.animating = animating;
    return animating;
  }

  /**
   * Starts with shown and animating both false, whatever the view's current visibility.
   */
  public ViewVisibilityToggler(View view) {
    this.view = view;
  }

  public native void hide();

  public native void show();

  public native void NR();
}
