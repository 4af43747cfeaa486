/*
 * Shows every loaded resource, placeholder and error image as the view's background rather than as
 * image content. Subclasses supply setResourceValue for the final resource. The placeholder,
 * failure and clear callbacks all go through setDrawable, which GlideAnimation also calls through
 * the ViewAdapter interface when it animates.
 */
package com.prirara.tribe.android.util.glide;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

public abstract class BaseViewTarget<Z>
        extends ViewTarget<View, Z>
        implements GlideAnimation.ViewAdapter {
    public BaseViewTarget(View view) {
        super(view);
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation) {
        // animate returns false when it did not place the resource itself, so the subclass hook
        // then sets it directly.
        if ((glideAnimation == null) || !glideAnimation.animate(resource, this)) {
            setResourceValue(resource);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable drawable) {
        super.onLoadFailed(e, drawable);
        // A null error drawable leaves the current background as it is, while onLoadStarted and
        // onLoadCleared pass even a null placeholder on.
        if (drawable != null) {
            setDrawable(drawable);
        }
    }

    @Override
    public void setDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    protected abstract void setResourceValue(Z resource);

    @Override
    public Drawable getCurrentDrawable() {
        return view.getBackground();
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        setDrawable(placeholder);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        setDrawable(placeholder);
    }

    protected void setBackground(Drawable drawable) {
        // View.setBackground exists from API 16 onward; older releases need setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
