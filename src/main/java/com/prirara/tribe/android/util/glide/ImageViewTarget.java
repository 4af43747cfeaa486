/*
 * Glide target that shows a loaded drawable as a view's background and, for animated results, sets
 * the loop count and starts and stops the animation with Glide's lifecycle callbacks.
 */
package com.prirara.tribe.android.util.glide;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;

public class ImageViewTarget extends BaseViewTarget<GlideDrawable> {
    private GlideDrawable drawable;
    private int loopCount;

    public ImageViewTarget(View view) {
        // LOOP_FOREVER repeats an animated drawable without end.
        this(view, GlideDrawable.LOOP_FOREVER);
    }

    public ImageViewTarget(View view, int loopCount) {
        super(view);
        this.loopCount = loopCount;
    }

    @Override
    protected void setResourceValue(GlideDrawable resource) {
        setResource(resource);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // super runs first, so the drawable is already placed, perhaps by an animation, before its
        // loop count is set and it starts.
        super.onResourceReady(resource, glideAnimation);
        this.drawable = resource;
        this.drawable.setLoopCount(loopCount);
        this.drawable.start();
    }

    protected void setResource(GlideDrawable resource) {
        setBackground(resource);
    }

    @Override
    public void onStart() {
        // drawable stays null until the first resource arrives, so start and stop do nothing
        // before then.
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    public void onStop() {
        if (drawable != null) {
            drawable.stop();
        }
    }
}
