/*
 * Restarts a PulseAnimator's AnimatorSet from inside that set's own end callback, so the pulse
 * sequence plays again and again while this listener stays attached. Only the end event does
 * anything; start, cancel and repeat are empty.
 */
package com.prirara.tribe.android.util.animation;

import a.does.not.Exists0;

import android.animation.Animator;
import android.os.Build;

import com.ali.fixHelper;

class PulseAnimatorListener
        implements Animator.AnimatorListener {
    final PulseAnimator owner;

    static {
        fixHelper.fixfunc(new int[]{7582, 7583, 7584, 7585});
        // SDK_INT is always positive, so this branch never runs.
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    PulseAnimatorListener(PulseAnimator owner) {
        this.owner = owner;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // Reaches the set through the owner's static accessor and starts it again, which fires
        // this same listener at the next end.
        PulseAnimator.getAnimatorSet(owner).start();
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
