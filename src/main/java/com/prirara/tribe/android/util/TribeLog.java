/*
 * Logs under one fixed tag; a single static flag, on by default, silences debug, warn and error
 * together.
 */
package com.prirara.tribe.android.util;

import android.util.Log;

public class TribeLog {

    private static boolean enabled = true;

    /**
     * The flag is static, so the switch applies to every later call in the process.
     */
    public static void setEnabled(boolean enabled) {
        TribeLog.enabled = enabled;
    }

    public static void debug(String msg) {

        if (enabled)
            Log.d("MagicTribeTag", msg);
    }

    public static void warn(String msg) {

        if (enabled)
            Log.w("MagicTribeTag", msg);
    }

    public static void error(String msg, Throwable e) {

        if (enabled)
            Log.e("MagicTribeTag", msg, e);
    }
}
