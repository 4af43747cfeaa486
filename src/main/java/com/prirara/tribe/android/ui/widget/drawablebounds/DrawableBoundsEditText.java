/*
 * Sizes the compound drawables (left, top, right, bottom) of an EditText to a width and height
 * that come from XML attributes or from the setters. A size of 0 or less falls back to each
 * drawable's own intrinsic size. Every path goes through the overridden setCompoundDrawables,
 * which sets the bounds of each non-null drawable before handing all four to the superclass.
 * applyDrawableBounds reads the current drawables back and passes them in again, so a size change
 * also reaches drawables that are already attached.
 */
package com.prirara.tribe.android.ui.widget.drawablebounds;

import a.does.not.Exists0;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;

/**
 * desc   : 支持的绘制的自定义宽高 EditText
 */
public class DrawableBoundsEditText extends AppCompatEditText {
    /**
     * Width in pixels for every compound drawable; 0 (the default and the attribute fallback) or
     * any negative value means each drawable keeps its intrinsic width.
     */
    private int drawableWidth;
    private int drawableHeight;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{3372, 3373, 3374, 3375, 3376, 3377});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * This constructor does not call initAttrs(context, attrs), so a view built in code skips the
     * attribute step that both XML constructors run.
     */
    public DrawableBoundsEditText(Context context) {
        super(context);
    }

    public DrawableBoundsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public DrawableBoundsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableBoundsEditText);
        drawableWidth = a.getDimensionPixelSize(R.styleable.DrawableBoundsEditText_drawableWidth, 0);
        drawableHeight = a.getDimensionPixelSize(R.styleable.DrawableBoundsEditText_drawableHeight, 0);
        // The TypedArray goes back to the pool only after both sizes are read, and it must not be
        // touched after this.
        a.recycle();
        applyDrawableBounds();
    }

    public int getDrawableHeight() {
        return drawableHeight;
    }

    public int getDrawableWidth() {
        return drawableWidth;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        for (Drawable drawable : new Drawable[]{left, top, right, bottom}) {
            if (drawable != null) {
                // Example: with drawableWidth 48 and drawableHeight 0, a drawable with an
                // intrinsic size of 24x24 gets bounds (0, 0, 48, 24).
                drawable.setBounds(0, 0,
                        drawableWidth > 0 ? drawableWidth : drawable.getIntrinsicWidth(),
                        drawableHeight > 0 ? drawableHeight : drawable.getIntrinsicHeight());
            }
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public void setDrawableHeight(int height) {
        // Only the height changes; the width is kept, and the drawables already shown are resized
        // at once.
        drawableHeight = height;
        applyDrawableBounds();
    }

    public void setDrawableWidth(int width) {
        drawableWidth = width;
        applyDrawableBounds();
    }

    /**
     * The super constructor sets the drawables before the sizes are read, so they are set again.
     */
    private void applyDrawableBounds() {
        Drawable[] drawables = getCompoundDrawables();
        // Passing the same drawables back runs the override above, which resizes them to the
        // current fields.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
