package com.xiaomi.push.log;

import a.does.not.Exists0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

class LogFilter {

    private static String logDirectory = null;

    native LogFilter a(File file);

    native LogFilter a(Date from, Date to);

    native File a(Context context, Date from, Date to, File output);

    private native void a(BufferedReader reader, BufferedWriter writer, Pattern pattern);

    private native void b(File file);

    native void a(int level);

    private int level;

    private String filterName;

    private String filterValue;

    private boolean includeAll;

    private ArrayList<File> pendingFiles;

    private int maxFileSize;

    /**
     * SimpleDateFormat is not thread-safe. Keeping it per instance means filters do not share one
     * formatter.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static {
        fixHelper.fixfunc(new int[]{3000, 3001, 3002, 3003, 3004, 3005});
        initStatics();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Called from the static block, so the directory name is set before any instance exists.
     */
    static void initStatics() {
        logDirectory = "/MiPushLog";
    }

    LogFilter() {
        // 2 * 1024 * 1024 = 2,097,152 bytes.
        maxFileSize = 2 * 1024 * 1024;
        pendingFiles = new ArrayList<File>();
    }
}
