/*
 * Writes log lines for one app package to a rolling text file under the app's files directory.
 * Each log call stamps the line with the time and package and adds it to a static synchronized
 * queue that all instances share. It then posts a FlushTask to a static SerialTaskExecutor, and
 * that task calls flush to drain the whole queue into log1.txt. One flush can therefore write
 * lines queued by other instances or other calls, and later tasks may find the queue already
 * empty.
 */
package com.xiaomi.push.log;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.ali.fixHelper;
import com.xiaomi.common.utils.logger.LoggerInterface;
import com.xiaomi.common.utils.misc.SerialTaskExecutor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CachedLogger implements LoggerInterface {
    private static SimpleDateFormat dateFormat = null;
    private static SerialTaskExecutor logger = null;
    private static String logDir = null;
    /**
     * Shared by every instance; the synchronized list lets callers add lines while a flush removes
     * them from index 0.
     */
    private static List<Pair<String, Throwable>> pendingLogs = null;
    private String packageName;
    private Context context;

    static {
        fixHelper.fixfunc(new int[]{3368, 3369, 3370, 3371});
        initStatics();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    static void initStatics() {
        // The aaa field appends the AM/PM marker after the seconds, so every line starts with the
        // yyyy-MM-dd HH:mm:ss prefix that LogFilter matches.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aaa");
        logger = new SerialTaskExecutor(true);
        logDir = "/MiPushLog";
        pendingLogs = Collections.synchronizedList(new ArrayList<Pair<String, Throwable>>());
    }

    public CachedLogger(Context context) {
        this.context = context;
        // The application context is kept when there is one, so the logger does not hold a
        // shorter-lived context such as an Activity.
        if (context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        }
        this.packageName = this.context.getPackageName();
    }

    @Override
    public final void log(String content) {
        log(content, null);
    }

    /** Queues the line with its date and package; a FlushTask writes it to the file. */
    @Override
    public final void log(String content, Throwable e) {
        pendingLogs.add(new Pair<String, Throwable>(dateFormat.format(new Date()) + " " + packageName + " " + content, e));
        logger.execute(new FlushTask(this), 0);
    }

    /** The lines name the package, not a tag. */
    public final void setTag(String level) {
    }

    /**
     * Appends the queued lines to log1.txt, which first becomes log0.txt once it holds 1 MB.
     * Package-private for FlushTask, which stands for a lambda of this class.
     */
    void flush() {
        File dir = new File(context.getFilesDir(), logDir);
        File file = new File(dir, "log1.txt");
        // Size is checked once per flush, before writing, so log1.txt can grow past 1 MB by the
        // lines of a single flush.
        if (file.length() >= 1024 * 1024) {
            file.renameTo(new File(dir, "log0.txt"));
        }
        // mkdirs runs after the rename check, so on the first flush the directory exists before
        // FileWriter opens the file.
        dir.mkdirs();
        try (Writer out = new FileWriter(file, true)) {
            // The loop drains until the queue is empty, so lines added during the loop are written
            // by this same flush; an IOException ends the drain, and the line already removed is
            // not written.
            while (!pendingLogs.isEmpty()) {
                Pair<String, Throwable> line = pendingLogs.remove(0);
                out.write(line.first + "\n");
                if (line.second != null) {
                    out.write(Log.getStackTraceString(line.second));
                }
            }
        } catch (IOException ignored) {
        }
    }
}
