package com.prirara.tribe.android.util.animation;

import a.does.not.Exists0;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the view, duration and scale range fixed from construction on; only the animator, the
 * running flag and the progress can change afterwards.
 */
public abstract class ViewAnimatorBase {
  static {
    fixHelper.fixfunc(new int[]{5226, 5227, 5228, 5229});
    // SDK_INT is always positive, so this branch never runs.
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private final View target;

  public ViewAnimatorBase(View target, int mDuration) {
    // Defaults to scaling from 1.0 down to 0.0, so the view goes from full size to nothing.
    this(target, mDuration, 1.0F, 0.0F);
  }

  public ViewAnimatorBase(View target, int mDuration, float fromScale, float toScale) {
    this.target = target;
    this.mDuration = mDuration;
    this.fromScale = fromScale;
    this.toScale = toScale;
  }

  // Forwards the animator's current value to setProgress.
  static void handleAnimationUpdate(ViewAnimatorBase owner, ValueAnimator valueAnimator) {
    // The cast assumes the animator produces Float values. Any other value type throws
    // ClassCastException, and a null animator throws NullPointerException.
    owner.setProgress((Float) owner.animator.getAnimatedValue());
  }

  private ValueAnimator animator;
  private final int mDuration;
  private final float fromScale;
  private final float toScale;
  private boolean running;

  // Animates progress from where it is to the given value, replacing a running animation.
  private void animateTo(float target) {
    if (animator != null) {
      animator.cancel();
    }
    animator = ValueAnimator.ofFloat(progress, target).setDuration(mDuration);
    animator.addUpdateListener(UpdateListener.create(this));
    animator.start();
  }

  // progress runs from 0 (fromScale) to 1 (toScale).
  private float progress;

  private void setProgress(float value) {
    progress = value;
    applyValue(fromScale + (toScale - fromScale) * value);
  }

  // Switches on (towards toScale) or off, animated or at once; a repeated state does nothing.
  private void setRunning(boolean on, boolean animate) {
    if (running == on) {
      return;
    }
    running = on;
    onToggle(on);
    if (animate) {
      animateTo(on ? 1F : 0F);
    } else {
      setProgress(on ? 1F : 0F);
    }
  }

  public void setRunning(boolean on) {
    setRunning(on, true);
  }

  protected abstract void onToggle(boolean on);

  protected abstract void applyValue(float value);
}
