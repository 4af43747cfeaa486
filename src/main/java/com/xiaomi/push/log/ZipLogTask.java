package com.xiaomi.push.log;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import java.io.File;
import java.util.Date;

class ZipLogTask extends LogManager.LogTask {
    final LogManager owner;
    final int level;
    final Date startDate;
    final Date endDate;
    final String tag;
    final String name;
    final boolean compress;
    /**
     * Not set by the constructor, so it starts as null.
     */
    File zipFile;

    static {
        fixHelper.fixfunc(new int[]{2990, 2991});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    ZipLogTask(LogManager owner, int level, Date startDate, Date endDate, String tag, String name,
               boolean compress) {
        // Binds the inner LogTask to this LogManager. A null owner throws NullPointerException
        // before any field is assigned.
        owner.super();
        this.owner = owner;
        this.level = level;
        this.startDate = startDate;
        this.endDate = endDate;
        this.tag = tag;
        this.name = name;
        this.compress = compress;
    }

    /** Zips the log lines of startDate..endDate into .logcache. */
    @Override
    public void b() {
        File dir = new File(owner.context.getFilesDir(), ".logcache");
        dir.mkdirs();
        LogFilter filter = new LogFilter();
        filter.a(level);
        zipFile = filter.a(owner.context, startDate, endDate, new File(dir, startDate.getTime() + "-" + endDate.getTime() + ".zip"));
    }

    /** Queues the zip's upload. */
    @Override
    public void c() {
        if (zipFile != null) {
            owner.taskQueue.add(owner.new UploadTask(tag, name, zipFile, compress));
        }
    }
}
