package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ali.fixHelper;

public class RoundedLayout extends FrameLayout {
    /**
     * Geometry objects are final and created once per view, so they are reused rather than
     * reallocated.
     */
    private final RectF mRectF = new RectF();
    private final Path  clipPath = new Path();
    private final Rect mRect    = new Rect();
    private float cornerRadius;

    static {
        fixHelper.fixfunc(new int[]{985, 986});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Passes null attrs, so initAttributes must handle a missing AttributeSet.
     */
    public RoundedLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    public RoundedLayout(Context context, AttributeSet attrs,
                         int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private native void initAttributes(Context context,
                                AttributeSet attrs);

    @Override protected native void onDraw(Canvas canvas);
}
