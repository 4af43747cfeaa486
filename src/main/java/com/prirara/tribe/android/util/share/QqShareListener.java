package com.prirara.tribe.android.util.share;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Listener passed to the QQ share call. All three outcomes are native methods, so no result
 * handling is visible in Java.
 */
public class QqShareListener implements IUiListener
{
    // Registers this class's native methods with fixHelper.
    static
    {
        fixHelper.fixfunc(new int[]{4078, 4079, 4080});
        if (Build.VERSION.SDK_INT <= 0)
        {
            Exists0.class.toString();
        }
    }

    @Override
    public native void onError(UiError arg0);

    @Override
    public native void onComplete(Object arg0);

    @Override
    public native void onCancel();
}
