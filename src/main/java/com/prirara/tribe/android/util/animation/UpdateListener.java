/*
 * Relays each frame of a ValueAnimator to ViewAnimatorBase, bound to one owner; animateTo makes a
 * new instance through create for every animator it builds.
 */
package com.prirara.tribe.android.util.animation;

import a.does.not.Exists0;

import android.animation.ValueAnimator;
import android.os.Build;

import com.ali.fixHelper;

final class UpdateListener
        implements ValueAnimator.AnimatorUpdateListener {
    private final ViewAnimatorBase owner;

    static {
        fixHelper.fixfunc(new int[]{5253, 1});
        // SDK_INT is always positive, so this branch never runs.
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public static ValueAnimator.AnimatorUpdateListener create(ViewAnimatorBase owner) {
        return new UpdateListener(owner);
    }

    private UpdateListener(ViewAnimatorBase owner) {
        this.owner = owner;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        // The animation argument is passed along, but handleAnimationUpdate reads the value from
        // the owner's current animator instead.
        ViewAnimatorBase.handleAnimationUpdate(owner, animation);
    }
}
