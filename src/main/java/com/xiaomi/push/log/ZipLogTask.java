/*
 * Queued by LogManager.uploadLogs. On the executor, it filters the log lines of a date range into
 * a zip under the .logcache directory, then queues an UploadTask for that zip. FileLogTask empties
 * .logcache when a LogManager is built, so zips left from an earlier process are removed.
 */
package com.xiaomi.push.log;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import java.io.File;
import java.util.Date;

class ZipLogTask extends LogManager.LogTask {
    final LogManager owner;
    final int maxBytes;
    final Date startDate;
    final Date endDate;
    final String url;
    final String token;
    final boolean allowMobile;
    File zipFile;

    static {
        fixHelper.fixfunc(new int[]{2990, 2991});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    ZipLogTask(LogManager owner, int maxBytes, Date startDate, Date endDate, String url, String token,
               boolean allowMobile) {
        // LogTask is an inner class of LogManager, so it needs an enclosing instance; its
        // constructor sets startTime, which makes the task expire a day later.
        owner.super();
        this.owner = owner;
        this.maxBytes = maxBytes;
        this.startDate = startDate;
        this.endDate = endDate;
        this.url = url;
        this.token = token;
        this.allowMobile = allowMobile;
    }

    /** Zips the log lines of startDate..endDate into .logcache. */
    @Override
    public void process() {
        File dir = new File(owner.context.getFilesDir(), ".logcache");
        dir.mkdirs();
        LogFilter filter = new LogFilter();
        filter.setMaxBytes(maxBytes);
        // The file is named after both dates in epoch millis, for example 1000-2000.zip, so the
        // same range reuses and overwrites one file.
        zipFile = filter.zipLogs(owner.context, startDate, endDate, new File(dir, startDate.getTime() + "-" + endDate.getTime() + ".zip"));
    }

    /** Queues the zip's upload. */
    @Override
    public void postProcess() {
        // zipLogs returns null when zipping failed, and then no upload is queued.
        if (zipFile != null) {
            owner.taskQueue.add(owner.new UploadTask(url, token, zipFile, allowMobile));
        }
    }
}
