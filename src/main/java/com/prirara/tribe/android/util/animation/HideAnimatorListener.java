package com.prirara.tribe.android.util.animation;

import a.does.not.Exists0;

import android.animation.Animator;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Bound to one ViewVisibilityToggler for its lifetime. From this package it can reach the
 * toggler's static setters for hidden and animating.
 */
class HideAnimatorListener implements Animator.AnimatorListener {
    final ViewVisibilityToggler owner;

    static {
        fixHelper.fixfunc(new int[]{4408, 4409, 4410, 4411});
        // SDK_INT is always positive, so this branch never runs.
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    HideAnimatorListener(ViewVisibilityToggler owner) {
        this.owner = owner;
    }

    public void onAnimationStart(Animator animation) {
        ViewVisibilityToggler.setAnimating(owner, true);
    }

    public void onAnimationEnd(Animator animation) {
        ViewVisibilityToggler.setAnimating(owner, false);
        ViewVisibilityToggler.setHidden(owner, true);
        ViewVisibilityToggler.getView(owner).setVisibility(View.GONE);
    }

    // A cancelled animation still ends, and onAnimationEnd settles the state.
    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
