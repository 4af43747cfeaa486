/*
 * Runs on CachedLogger's SerialTaskExecutor and calls its owner's flush, which drains the shared
 * queue of pending log lines into the log file.
 */
package com.xiaomi.push.log;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.common.utils.misc.SerialTaskExecutor;

class FlushTask extends SerialTaskExecutor.Task {
    final CachedLogger owner;

    static {
        fixHelper.fixfunc(new int[]{3349, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    FlushTask(CachedLogger owner) {
        this.owner = owner;
    }

    @Override
    public void process() {
        owner.flush();
    }
}
