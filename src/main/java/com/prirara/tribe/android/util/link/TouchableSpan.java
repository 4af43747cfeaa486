package com.prirara.tribe.android.util.link;

import a.does.not.Exists0;

import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.ali.fixHelper;

/**
 * Clickable span holding normal, pressed and focused colours plus a pressed flag. Subclasses
 * supply onClick.
 */
public abstract class TouchableSpan extends ClickableSpan
{
    private int pressedColor;
    private int normalColor;
    private int focusedColor;
    private boolean pressed;

    // Registers this class's native methods with fixHelper.
    static
    {
        fixHelper.fixfunc(new int[]{4958, 4959});
        if (Build.VERSION.SDK_INT <= 0)
        {
            Exists0.class.toString();
        }
    }

    /**
     * Two-colour form. focusedColor becomes 0, which as a colour int is fully transparent.
     */
    public TouchableSpan(int normalColor, int pressedColor)
    {
        this(normalColor, pressedColor, 0);
    }

    public TouchableSpan(int normalColor, int pressedColor, int focusedColor)
    {
        this.pressedColor = pressedColor;
        this.normalColor = normalColor;
        this.focusedColor = focusedColor;
    }

    public void setPressed(boolean pressed)
    {
        this.pressed = pressed;
    }

    // Pressed: pressed colour on the focused colour; otherwise the normal colour. No underline.
    @Override
    public void updateDrawState(TextPaint ds)
    {
        ds.setColor(pressed ? pressedColor : normalColor);
        ds.bgColor = pressed ? focusedColor : 0;
        ds.setUnderlineText(false);
    }
}
