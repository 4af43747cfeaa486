package com.prirara.tribe.android.util.link;

import a.does.not.Exists0;

import android.os.Build;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Movement method that keeps the span under the finger in activeSpan. Touch handling and
 * hit-testing are native.
 */
public class LinkTouchHandler extends LinkMovementMethod
{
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

    /**
     * A shared instance, created on the first call when the Holder class is initialised.
     */
    public static LinkTouchHandler getInstance()
    {
        return Holder.instance;
    }

    @Override
    public native boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event);

    private native TouchableSpan findTouchedSpan(TextView widget, Spannable buffer, MotionEvent event);

    private static class Holder
    {
        private static final LinkTouchHandler instance = new LinkTouchHandler();
    }
}
