/*
 * Tracks the TouchableSpan that a touch went down on, marks it pressed so it draws in its pressed
 * colours, and selects its text while the finger stays on it. onTouchEvent keeps that span in
 * activeSpan across DOWN, MOVE and the action that ends the gesture, and findTouchedSpan maps a
 * touch point to the span at that text offset. getInstance hands out one shared instance, so
 * activeSpan is state shared by every TextView that uses it.
 */
package com.prirara.tribe.android.util.link;

import a.does.not.Exists0;

import android.os.Build;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Movement method that keeps the span under the finger in activeSpan.
 */
public class LinkTouchHandler extends LinkMovementMethod
{
    /**
     * Span pressed by the last DOWN; null when DOWN missed every span, after the finger slid off
     * it, or once the gesture ended.
     */
    private TouchableSpan activeSpan;

    // Registers this class's native methods with fixHelper.
    static
    {
        fixHelper.fixfunc(new int[]{4936, 4937});
        if (Build.VERSION.SDK_INT <= 0)
        {
            Exists0.class.toString();
        }
    }

    public static LinkTouchHandler getInstance()
    {
        // Holder is loaded on the first call, so the single instance is created lazily and only
        // once.
        return Holder.instance;
    }

    /**
     * DOWN presses the span under the finger; moving off it unpresses it, so UP clicks nothing.
     * UP on the pressed span lets LinkMovementMethod fire its onClick.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
    {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN)
        {
            activeSpan = findTouchedSpan(widget, buffer, event);
            if (activeSpan != null)
            {
                activeSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(activeSpan), buffer.getSpanEnd(activeSpan));
            }
            // Returns true even when no span was hit, so the TextView keeps the whole gesture.
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE)
        {
            // Leaving the span drops it for the rest of the gesture; sliding back onto it does not
            // press it again, because MOVE only checks while activeSpan is set.
            if (activeSpan != null && findTouchedSpan(widget, buffer, event) != activeSpan)
            {
                activeSpan.setPressed(false);
                activeSpan = null;
                Selection.removeSelection(buffer);
            }
            return true;
        }
        // Every other action, such as UP or CANCEL, ends the gesture; LinkMovementMethod clicks
        // only if a span is still pressed.
        if (activeSpan != null)
        {
            activeSpan.setPressed(false);
            super.onTouchEvent(widget, buffer, event);
        }
        activeSpan = null;
        Selection.removeSelection(buffer);
        return true;
    }

    private TouchableSpan findTouchedSpan(TextView widget, Spannable buffer, MotionEvent event)
    {
        // Turns view coordinates into layout coordinates: with x 120, left padding 20 and scrollX
        // 0, the layout x is 100.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        TouchableSpan[] spans = buffer.getSpans(offset, offset, TouchableSpan.class);
        // Overlapping spans at one offset: the first returned wins.
        return spans.length > 0 ? spans[0] : null;
    }

    private static class Holder
    {
        private static final LinkTouchHandler instance = new LinkTouchHandler();
    }
}
