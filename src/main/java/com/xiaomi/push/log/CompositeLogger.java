/*
 * Forwards each log and setTag call to two LoggerInterface instances, always primary first and
 * then secondary.
 */
package com.xiaomi.push.log;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.common.utils.logger.LoggerInterface;

public class CompositeLogger implements LoggerInterface {
    private LoggerInterface primary = null;
    private LoggerInterface secondary = null;

    static {
        fixHelper.fixfunc(new int[]{2925, 2926, 2927});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Both loggers must be non-null, because every call dereferences them.
     */
    public CompositeLogger(LoggerInterface primary, LoggerInterface secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void log(String content) {
        // If primary throws, secondary never gets the line.
        primary.log(content);
        secondary.log(content);
    }

    @Override
    public void log(String content, Throwable error) {
        primary.log(content, error);
        secondary.log(content, error);
    }

    public void setTag(String tag) {
        primary.setTag(tag);
        secondary.setTag(tag);
    }
}
