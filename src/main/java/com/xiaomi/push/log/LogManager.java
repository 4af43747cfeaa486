package com.xiaomi.push.log;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.common.utils.misc.SerialTaskExecutor;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LogManager {
    /**
     * volatile is needed for the double-checked locking in getInstance. Without it, another thread
     * could see a partly constructed instance.
     */
    private static volatile LogManager instance;
    private Context context;
    private final ConcurrentLinkedQueue<LogTask> taskQueue = new ConcurrentLinkedQueue<LogTask>();

    static {
        fixHelper.fixfunc(new int[]{3019, 3020, 3021, 3022, 3023, 3024});
        initStatics();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * The queue always starts with one FileLogTask, and b is invoked with a zero delay during
     * construction.
     */
    private LogManager(Context context) {
        this.context = context;
        this.taskQueue.add(new FileLogTask());
        b(0L);
    }

    static void initStatics() {
        instance = null;
    }

    /**
     * Only the first call builds the instance. Every call, later ones included, overwrites the
     * stored context outside the lock, so the most recent caller's context is the one kept.
     */
    public static LogManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager(context);
                }
            }
        }
        instance.context = context;
        return instance;
    }

    public native void a();

    public native void a(String category, String user, Date from, Date to, int level,
                         boolean fileOnly);

    private native void a(final long delayMillis);

    private native void b();

    private native void b(final long delayMillis);

    private native void c();

    /**
     * Inner class, so each task needs an enclosing LogManager. startTime records when the task was
     * created.
     */
    class LogTask extends SerialTaskExecutor.Task {
        long startTime;

        static {
            fixHelper.fixfunc(new int[]{6154, 6155, 6156});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        LogTask() {
            startTime = System.currentTimeMillis();
        }

        @Override
        public native void b();

        public native boolean d();

        final native boolean e();
    }

    class UploadTask extends LogTask {
        boolean upload;
        File logFile;
        int logLevel;
        boolean includeDebug;
        String tag;
        String message;

        static {
            fixHelper.fixfunc(new int[]{6087, 6088, 6089, 6090});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        /**
         * logLevel and includeDebug are not set here and keep their defaults of 0 and false.
         */
        UploadTask(String tag, String message, File logFile, boolean upload) {
            super();
            this.tag = tag;
            this.message = message;
            this.logFile = logFile;
            this.upload = upload;
        }

        private native boolean f();

        @Override
        public native void b();

        @Override
        public native void c();

        @Override
        public native boolean d();
    }

    class FileLogTask extends LogTask {
        static {
            fixHelper.fixfunc(new int[]{6207, 1});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        @Override
        public native void b();
    }
}
