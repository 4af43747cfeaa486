/*
 * FrameLayout that clips its own drawing and its children to a rectangle with rounded corners of
 * cornerRadius, read from the attribute with a default of 0. onDraw sets the clip, which stays on
 * the canvas while the children are drawn. With a radius of 0 the clip is a plain rectangle of the
 * view's bounds.
 */
package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;

public class RoundedLayout extends FrameLayout {
    /**
     * The rectangles and the path are reused on every draw, so onDraw allocates nothing.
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

    public RoundedLayout(Context context) {
        super(context);
        // Null attributes give the defaults, so this view starts with square corners.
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

    public RoundedLayout(Context context, AttributeSet attrs,
                         int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context,
                                AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout);
        cornerRadius = a.getDimension(R.styleable.RoundedLayout_cornerRadius, 0);
        a.recycle();
        // A layout skips onDraw unless told otherwise, and the clip is set there.
        setWillNotDraw(false);
    }

    @Override protected void onDraw(Canvas canvas) {
        // The clip stays on the canvas for the children, drawn after this.
        getDrawingRect(mRect);
        // getDrawingRect includes the scroll offset, so the clip follows the visible area when
        // scrolled.
        mRectF.set(mRect);
        clipPath.reset();
        clipPath.addRoundRect(mRectF, cornerRadius, cornerRadius, Path.Direction.CW);
        // The view's own background is drawn before onDraw, so only what comes after this call is
        // clipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
