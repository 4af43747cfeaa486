/*
 * RecyclerView that, on each touch event it receives, asks its ancestors not to intercept, so an
 * enclosing scrolling container does not take over its gestures.
 */
package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ali.fixHelper;

public class TouchyRecyclerView extends RecyclerView {
    static {
        fixHelper.fixfunc(new int[]{8348, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public TouchyRecyclerView(Context context) {
        super(context);
    }

    public TouchyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keeps the gesture in this list when it sits inside another scrolling parent.
        if (getParent() != null) {
            // The request travels up the whole ancestor chain, and a ViewGroup clears it on each
            // ACTION_DOWN, which is why it is repeated for every event.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
