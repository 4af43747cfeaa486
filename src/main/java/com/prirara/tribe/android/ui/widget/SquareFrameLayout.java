/*
 * FrameLayout that measures its height against the same spec as its width, so an exact width gives
 * a square.
 */
package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ali.fixHelper;

public class SquareFrameLayout extends FrameLayout {
    static {
        fixHelper.fixfunc(new int[]{3216, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) public SquareFrameLayout(Context context, AttributeSet attrs,
                                                                       int defStyleAttr,
                                                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions get the width spec: an exact width of 300 px gives 300 × 300, with the
        // children measured against the same square; under an AT_MOST width the two sides are
        // measured separately and can differ.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
