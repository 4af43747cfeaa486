/*
 * Runs the listener's FrameReader loop on its own thread. Any failure, such as end of stream or a
 * checksum mismatch, is reported through listener.close(1, e).
 */
package com.xiaomi.framing;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

class ReceiveThread extends Thread {
    final FrameListener listener;

    static {
        // registers the native method bodies with the hotfix loader
        fixHelper.fixfunc(new int[]{4101, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    ReceiveThread(FrameListener listener, String name) {
        super(name);
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // Returns normally after a CLOSE frame or a stop().
            listener.reader.start();
        } catch (Exception e) {
            listener.close(1, e);
        }
    }
}
