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
     * The queue always starts with one FileLogTask, and schedule is invoked with a zero delay
     * during construction.
     */
    private LogManager(Context context) {
        this.context = context;
        this.taskQueue.add(new FileLogTask());
        schedule(0L);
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
    public void runTasks() {
        scheduleIfPending(0L);
    }

    /**
     * Zips the push log lines dated from..to (at most maxBytes chars) and uploads the zip to url
     * with token; allowMobile: also over a mobile network.
     */
    public void uploadLogs(String url, String token, Date from, Date to, int maxBytes,
                         boolean allowMobile) {
        taskQueue.add(new ZipLogTask(this, maxBytes, from, to, url, token, allowMobile));
        scheduleIfPending(0L);
    }

    private void scheduleIfPending(final long delayMillis) {
        if (!taskQueue.isEmpty()) {
            schedule(delayMillis);
        }
    }

    /** Drops the tasks that waited too long. */
    void dropExpiredTasks() {
        for (LogTask task : taskQueue) {
            if (task.isExpired()) {
                taskQueue.remove(task);
            }
        }
    }

    /** Runs the head of the queue (TaskWrapper) after the delay. */
    private void schedule(final long delayMillis) {
        executor.execute(new TaskWrapper(this), delayMillis);
    }

    /** After a run: the next task now, or in a minute while it cannot run yet. */
    void onTaskFinished() {
        dropExpiredTasks();
        LogTask next = taskQueue.peek();
        if (next != null) {
            schedule(next.canRun() ? 0L : 60 * 1000L);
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
        public void process() {
        }

        /** Whether the task can run now. */
        public boolean canRun() {
            return true;
        }

        /** Whether the task has waited a day: it is dropped. */
        final boolean isExpired() {
            return System.currentTimeMillis() - startTime > 24 * 60 * 60 * 1000L;
        }
    }

    class UploadTask extends LogTask {
        boolean allowMobile;
        File logFile;
        int retries;
        boolean done;
        String url;
        String token;

        static {
            fixHelper.fixfunc(new int[]{6087, 6088, 6089, 6090});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        /**
         * retries and done are not set here and keep their defaults of 0 and false.
         */
        UploadTask(String url, String token, File logFile, boolean allowMobile) {
            super();
            this.url = url;
            this.token = token;
            this.logFile = logFile;
            this.allowMobile = allowMobile;
        }

        /** POSTs the zip to url with token; true when the server took it. */
        private boolean post() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url + "?token=" + URLEncoder.encode(token, "UTF-8")).openConnection();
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
        public void process() {
            done = post();
        }

        /** Done: the zip is deleted; failed: queued again, three tries in all. */
        @Override
        public void postProcess() {
            if (done || ++retries >= 3) {
                logFile.delete();
            } else {
                taskQueue.add(this);
            }
        }

        /** Only over Wi-Fi unless allowMobile. */
        @Override
        public boolean canRun() {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return network != null && (allowMobile || network.getType() == ConnectivityManager.TYPE_WIFI);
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
        public void process() {
            File[] zips = new File(context.getFilesDir(), ".logcache").listFiles();
            for (int i = 0; zips != null && i < zips.length; i++) {
                zips[i].delete();
            }
        }
    }
}
