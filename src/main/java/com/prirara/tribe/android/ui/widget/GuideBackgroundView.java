package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;

public class GuideBackgroundView extends View {
    /**
     * Drawing objects are final and created with the view, so they are reused rather than
     * reallocated.
     */
    private final Paint             mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path  = new Path();
    private final RectF bounds = new RectF();
    private final RectF innerBounds = new RectF();
    private ColorStateList borderTint;
    private int          borderWidth;
    private int          borderColor;

    static {
        fixHelper.fixfunc(new int[]{4946, 4947, 4948});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Skips initAttributes, so borderTint stays null and borderWidth and borderColor stay 0.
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

    /**
     * The four-argument View constructor exists only from API 21; the annotation silences lint but
     * does not guard callers on older versions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP) public GuideBackgroundView(Context context,
                                                                         AttributeSet attrs,
                                                                         int defStyleAttr,
                                                                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private native void initAttributes(Context context,
                                AttributeSet attrs);

    @Override protected native void drawableStateChanged();

    @Override protected native void onDraw(Canvas canvas);
}
