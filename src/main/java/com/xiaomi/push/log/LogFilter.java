/*
 * Builds a zip with a single entry, log.txt, from the lines of the push log files whose timestamps
 * fall in a date range. zipLogs adds log0.txt and then log1.txt from the log directory, sets the
 * range and calls writeZip. writeZip reads each file in order and passes its lines through
 * copyLines. The range, the written count, the inRange flag and the file list live in fields that
 * are never reset, so each zip needs a new instance, as ZipLogTask uses.
 */
package com.xiaomi.push.log;

import a.does.not.Exists0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class LogFilter {

    private static String logDirectory = null;

    /** Adds a log file to read. */
    LogFilter addFile(File file) {
        pendingFiles.add(file);
        return this;
    }

    LogFilter setRange(Date from, Date to) {
        // Both bounds use the line prefix format, so string comparison in copyLines orders them as
        // dates, and the end is inclusive to the second; for example, a to of 10:00:00.900 becomes
        // 10:00:00, so lines stamped 10:00:00 still pass.
        fromDate = dateFormat.format(from);
        toDate = dateFormat.format(to);
        return this;
    }

    /** Zips the lines of the context's push logs dated from..to into output; null when that failed. */
    File zipLogs(Context context, Date from, Date to, File output) {
        File dir = new File(context.getFilesDir(), logDirectory);
        // log0.txt is the renamed older part of log1.txt, so reading it first keeps the zipped
        // lines in time order.
        addFile(new File(dir, "log0.txt")).addFile(new File(dir, "log1.txt")).setRange(from, to).writeZip(output);
        // writeZip deletes output on an IOException, so exists() reports whether the zip was
        // written.
        return output.exists() ? output : null;
    }

    /** Copies the lines dated in range, with the undated lines after them, up to maxFileSize chars. */
    private void copyLines(BufferedReader reader, BufferedWriter writer, Pattern pattern) throws IOException {
        // written counts chars plus one per newline; the limit is checked before each line, so
        // with a limit of 100, written at 95 and a 20-char line, the line is still copied and
        // written becomes 116.
        for (String line = reader.readLine(); line != null && written < maxFileSize; line = reader.readLine()) {
            Matcher date = pattern.matcher(line);
            // inRange starts false and carries across lines and files, so undated lines before the
            // first dated one are dropped.
            if (date.lookingAt()) {
                // The matched prefix leaves out the AM/PM marker that CachedLogger writes, so it
                // compares directly with fromDate and toDate.
                inRange = date.group().compareTo(fromDate) >= 0 && date.group().compareTo(toDate) <= 0;
            }
            if (inRange) {
                writer.write(line);
                writer.newLine();
                written += line.length() + 1;
            }
        }
    }

    /** Writes the pending files' lines in range into the zip file as log.txt. */
    private void writeZip(File file) {
        Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
             BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(zip, "UTF-8"))) {
            // The writer wraps the zip stream, so everything written goes into this entry; closing
            // the writer flushes the buffered text and closes the zip stream.
            zip.putNextEntry(new ZipEntry("log.txt"));
            for (File log : pendingFiles) {
                // A missing file, such as log0.txt before any rotation, is skipped.
                if (log.exists()) {
                    try (BufferedReader reader = new BufferedReader(new FileReader(log))) {
                        copyLines(reader, writer, pattern);
                    }
                }
            }
        } catch (IOException e) {
            // No partial zip is left behind, so zipLogs returns null.
            file.delete();
        }
    }

    /** Sets the most chars to copy. */
    void setMaxBytes(int maxBytes) {
        maxFileSize = maxBytes;
    }

    private int written;

    private String fromDate;

    private String toDate;

    private boolean inRange;

    private ArrayList<File> pendingFiles;

    private int maxFileSize;

    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static {
        fixHelper.fixfunc(new int[]{3000, 3001, 3002, 3003, 3004, 3005});
        initStatics();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    static void initStatics() {
        logDirectory = "/MiPushLog";
    }

    LogFilter() {
        // Default cap of 2,097,152 chars when setMaxBytes is not called.
        maxFileSize = 2 * 1024 * 1024;
        pendingFiles = new ArrayList<File>();
    }
}
