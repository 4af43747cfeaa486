package com.xiaomi.push.log;

import a.does.not.Exists0;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.common.utils.misc.SerialTaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LogManager {
    /**
     * volatile is needed for the double-checked locking in getInstance. Without it, another thread
     * could see a partly constructed instance.
     */
    private static volatile LogManager instance;
    // context and taskQueue are package-private for TaskWrapper and ZipLogTask, which stand for
    // lambdas of this class.
    Context context;
    final ConcurrentLinkedQueue<LogTask> taskQueue = new ConcurrentLinkedQueue<LogTask>();
    private final SerialTaskExecutor executor = new SerialTaskExecutor(true);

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

    /** Runs the queued tasks now, e.g. once a network is back. */
    public void a() {
        a(0L);
    }

    /**
     * Zips the push log lines dated from..to (at most level chars) and uploads the zip to the URL
     * category with the token user; fileOnly: also over a mobile network.
     */
    public void a(String category, String user, Date from, Date to, int level,
                         boolean fileOnly) {
        taskQueue.add(new ZipLogTask(this, level, from, to, category, user, fileOnly));
        a(0L);
    }

    private void a(final long delayMillis) {
        if (!taskQueue.isEmpty()) {
            b(delayMillis);
        }
    }

    /** Drops the tasks that waited too long. */
    void b() {
        for (LogTask task : taskQueue) {
            if (task.e()) {
                taskQueue.remove(task);
            }
        }
    }

    /** Runs the head of the queue (TaskWrapper) after the delay. */
    private void b(final long delayMillis) {
        executor.execute(new TaskWrapper(this), delayMillis);
    }

    /** After a run: the next task now, or in a minute while it cannot run yet. */
    void c() {
        b();
        LogTask next = taskQueue.peek();
        if (next != null) {
            b(next.d() ? 0L : 60 * 1000L);
        }
    }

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
        public void b() {
        }

        /** Whether the task can run now. */
        public boolean d() {
            return true;
        }

        /** Whether the task has waited a day: it is dropped. */
        final boolean e() {
            return System.currentTimeMillis() - startTime > 24 * 60 * 60 * 1000L;
        }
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

        /** POSTs the zip to the URL tag with the token message; true when the server took it. */
        private boolean f() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(tag + "?token=" + URLEncoder.encode(message, "UTF-8")).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/zip");
                try (InputStream in = new FileInputStream(logFile); OutputStream out = connection.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public void b() {
            includeDebug = f();
        }

        /** Done: the zip is deleted; failed: queued again, three tries in all. */
        @Override
        public void c() {
            if (includeDebug || ++logLevel >= 3) {
                logFile.delete();
            } else {
                taskQueue.add(this);
            }
        }

        /** Only over Wi-Fi unless upload (mobile allowed). */
        @Override
        public boolean d() {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return network != null && (upload || network.getType() == ConnectivityManager.TYPE_WIFI);
        }
    }

    class FileLogTask extends LogTask {
        static {
            fixHelper.fixfunc(new int[]{6207, 1});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        /** Deletes the zips an earlier run left. */
        @Override
        public void b() {
            File[] zips = new File(context.getFilesDir(), ".logcache").listFiles();
            for (int i = 0; zips != null && i < zips.length; i++) {
                zips[i].delete();
            }
        }
    }
}
