package com.prirara.tribe.android.util.animation;

import a.does.not.Exists0;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.databinding.RippleViews;

public class PulseAnimator {
  private final AnimatorSet mAnimatorSet;

  static {
    fixHelper.fixfunc(new int[]{5262, 5263});
    // SDK_INT is always positive, so this branch never runs.
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  /**
   * Hands out the live set rather than a copy, so anything done to it affects this animator.
   */
  static AnimatorSet getAnimatorSet(PulseAnimator pulseAnimator) {
    return pulseAnimator.mAnimatorSet;
  }

  public PulseAnimator(RippleViews views) {
    ObjectAnimator pulseBrighten =
            ObjectAnimator.ofFloat(views.pulseView, "alpha", 0.1F, 0.3F)
                    .setDuration(400L);
    ObjectAnimator pulseGrowX =
            ObjectAnimator.ofFloat(views.pulseView, "scaleX", 1.0F, 1.4F)
                    .setDuration(400L);
    ObjectAnimator pulseGrowY =
            ObjectAnimator.ofFloat(views.pulseView, "scaleY", 1.0F, 1.4F)
                    .setDuration(400L);
    ObjectAnimator pulseShrinkX =
            ObjectAnimator.ofFloat(views.pulseView, "scaleX", 1.4F, 1.0F)
                    .setDuration(400L);
    ObjectAnimator pulseShrinkY =
            ObjectAnimator.ofFloat(views.pulseView, "scaleY", 1.4F, 1.0F)
                    .setDuration(400L);
    ObjectAnimator pulseFade =
            ObjectAnimator.ofFloat(views.pulseView, "alpha", 0.3F, 0.1F)
                    .setDuration(1000L);
    ObjectAnimator rippleGrowX =
            ObjectAnimator.ofFloat(views.rippleView, "scaleX", 1.0F, 2.0F)
                    .setDuration(1000L);
    ObjectAnimator rippleGrowY =
            ObjectAnimator.ofFloat(views.rippleView, "scaleY", 1.0F, 2.0F)
                    .setDuration(1000L);
    ObjectAnimator rippleFadeIn =
            ObjectAnimator.ofFloat(views.rippleView, "alpha", 0.0F, 0.3F)
                    .setDuration(300L);
    ObjectAnimator rippleFadeOut =
            ObjectAnimator.ofFloat(views.rippleView, "alpha", 0.3F, 0.0F)
                    .setDuration(700L);
    // Timeline in ms: the pulse grows and brightens 0–400, then shrinks 400–800, then fades
    // 800–1800 while the ripple scales to 2x. The ripple fades in 800–1100 and out 1100–1800. The
    // whole set lasts 1800.
    this.mAnimatorSet = new AnimatorSet();
    this.mAnimatorSet.play(pulseBrighten)
            .with(pulseGrowX)
            .with(pulseGrowY);
    // Keyed to pulseBrighten only. This matches pulseGrowX and pulseGrowY only while all three
    // last 400 ms, so changing one of those durations breaks the alignment.
    this.mAnimatorSet.play(pulseShrinkX).with(pulseShrinkY).after(pulseBrighten);
    this.mAnimatorSet.play(pulseFade)
            .with(rippleGrowX)
            .with(rippleGrowY)
            .after(pulseShrinkX);
    // with(pulseFade) pins rippleFadeIn to the 800 ms start of the fade. rippleFadeOut follows at
    // 1100, and 300 + 700 ends at 1800, together with the pulse fade.
    this.mAnimatorSet.play(rippleFadeIn)
            .before(rippleFadeOut)
            .with(pulseFade);
  }

  /**
   * Does nothing while the set runs, so a rebind does not restart it. The listener restarts the
   * set at each end, which loops it.
   */
  public void start() {
    if (!mAnimatorSet.isStarted()) {
      mAnimatorSet.removeAllListeners();
      mAnimatorSet.addListener(new PulseAnimatorListener(this));
      mAnimatorSet.start();
    }
  }

  // The listener goes first: cancel() ends the set, and the end would restart it.
  public void cancel() {
    mAnimatorSet.removeAllListeners();
    mAnimatorSet.cancel();
  }
}
