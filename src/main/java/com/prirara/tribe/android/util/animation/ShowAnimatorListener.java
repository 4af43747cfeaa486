package com.prirara.tribe.android.util.animation;

import a.does.not.Exists0;

import android.animation.Animator;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Like HideAnimatorListener, keeps a final owner reference, so one instance cannot be
 * moved to another toggler.
 */
class ShowAnimatorListener implements Animator.AnimatorListener {
    final ViewVisibilityToggler owner;

    static {
        fixHelper.fixfunc(new int[]{4465, 4466, 4467, 4468});
        // SDK_INT is always positive, so this branch never runs.
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    ShowAnimatorListener(ViewVisibilityToggler owner) {
        this.owner = owner;
    }

    public void onAnimationStart(Animator animation) {
        ViewVisibilityToggler.setAnimating(owner, true);
        ViewVisibilityToggler.getView(owner).setVisibility(View.VISIBLE);
    }

    public void onAnimationEnd(Animator animation) {
        ViewVisibilityToggler.setAnimating(owner, false);
        ViewVisibilityToggler.setHidden(owner, false);
    }

    // A cancelled animation still ends, and onAnimationEnd settles the state.
    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
