/*
 * Draws a solid frame of borderWidth pixels along the view's edges, in a colour that follows the
 * view's drawable state through the borderTint colour list. initAttributes reads both attributes
 * and asks for a state refresh; drawableStateChanged then resolves borderColor and invalidates,
 * and onDraw fills the area between the outer and inset rectangles. Without a tint, borderColor
 * stays 0, which is fully transparent, so nothing visible is drawn.
 */
package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;

public class GuideBackgroundView extends View {
    /**
     * Reused on every draw, like the path and both rectangles, so onDraw allocates nothing.
     */
    private final Paint             mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path  = new Path();
    private final RectF bounds = new RectF();
    private final RectF innerBounds = new RectF();
    /**
     * Null when the attribute is absent; drawableStateChanged then leaves borderColor unchanged.
     */
    private ColorStateList borderTint;
    /**
     * In pixels, 0 by default; with 0 the inner rectangle equals the outer one and the frame is
     * empty.
     */
    private int          borderWidth;
    private int          borderColor;

    static {
        fixHelper.fixfunc(new int[]{4946, 4947, 4948});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Reads no attributes: no tint and a width of 0, so this view draws nothing visible.
     */
    public GuideBackgroundView(Context context) {
        super(context);
    }

    public GuideBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public GuideBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) public GuideBackgroundView(Context context,
                                                                         AttributeSet attrs,
                                                                         int defStyleAttr,
                                                                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context,
                                AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GuideBackgroundView);
        borderTint = a.getColorStateList(R.styleable.GuideBackgroundView_borderTint);
        borderWidth = a.getDimensionPixelSize(R.styleable.GuideBackgroundView_borderWidth, 0);
        a.recycle();
        // Picks borderColor for the current state.
        refreshDrawableState();
    }

    @Override protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (borderTint != null) {
            // Falls back to the list's default colour when no entry matches the current state.
            borderColor = borderTint.getColorForState(getDrawableState(), borderTint.getDefaultColor());
            invalidate();
        }
    }

    /**
     * Fills the frame between the view's bounds and the same bounds inset by borderWidth.
     */
    @Override protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        innerBounds.set(bounds);
        // Example: on a 100 × 40 view with borderWidth 4, innerBounds becomes (4, 4, 96, 36),
        // leaving a 4 px frame on every side.
        innerBounds.inset(borderWidth, borderWidth);
        path.reset();
        path.addRect(bounds, Path.Direction.CW);
        // Wound the other way, so the inner rect is left out of the fill.
        path.addRect(innerBounds, Path.Direction.CCW);
        mPaint.setColor(borderColor);
        canvas.drawPath(path, mPaint);
    }
}
