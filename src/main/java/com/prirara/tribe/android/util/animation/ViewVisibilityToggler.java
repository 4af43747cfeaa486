package com.prirara.tribe.android.util.animation;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

public class ViewVisibilityToggler {
  private final View view;
  private boolean animating;
  private boolean hidden;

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
  static boolean setHidden(ViewVisibilityToggler toggler, boolean hidden) {
    toggler.hidden = hidden;
    return hidden;
  }

  static boolean setAnimating(ViewVisibilityToggler toggler, boolean animating) {
    toggler.animating = animating;
    return animating;
  }

  /**
   * Starts with hidden and animating both false, whatever the view's current visibility.
   */
  public ViewVisibilityToggler(View view) {
    this.view = view;
  }

  // Shrinks and fades the view out, then makes it GONE; ignored while animating or hidden.
  public void hide() {
    if (!animating && !hidden) {
      view.animate().scaleX(0F).scaleY(0F).alpha(0F).setListener(new HideAnimatorListener(this));
    }
  }

  public void show() {
    if (!animating && hidden) {
      view.animate().scaleX(1F).scaleY(1F).alpha(1F).setListener(new ShowAnimatorListener(this));
    }
  }

  // Keeps the scaling centred when the view's size changes.
  public void centerPivot() {
    view.setPivotX(view.getWidth() / 2F);
    view.setPivotY(view.getHeight() / 2F);
  }
}
