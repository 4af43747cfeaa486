/*
 * A ViewPager whose two touch handlers catch an IllegalArgumentException thrown by the superclass.
 * When that happens the event is reported as not intercepted or not consumed, instead of crashing
 * the app. Everything else is inherited unchanged.
 */
package com.prirara.tribe.android.ui.widget.fixed;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ali.fixHelper;

public class FixedViewPager extends ViewPager {
    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{2344, 2345});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // pointerIndex out of range when a second finger lifts during a drag
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Same guard as in onInterceptTouchEvent; returning false tells the caller this event
            // went unhandled.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
