package com.prirara.tribe.android.ui.widget.drawablebounds;

import a.does.not.Exists0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.ali.fixHelper;

/**
 * desc   : 支持的绘制的自定义宽高 EditText
 */
public class DrawableBoundsEditText extends AppCompatEditText {
    /**
     * Private, so outside code reaches the drawable size only through the getters and setters
     * below.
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
     * This constructor does not call a(context, attrs), so a view built in code skips the
     * attribute step that both XML constructors run.
     */
    public DrawableBoundsEditText(Context context) {
        super(context);
    }

    public DrawableBoundsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context, attrs);
    }

    public DrawableBoundsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        a(context, attrs);
    }

    private native void a(Context context, AttributeSet attrs);

    public native int getDrawableHeight();

    public native int getDrawableWidth();

    /**
     * Overriding this routes every compound drawable assignment on this view through this class.
     */
    @Override
    public native void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom);

    public native void setDrawableHeight(int height);

    public native void setDrawableWidth(int width);
}
