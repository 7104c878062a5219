/*
 * Turns each log call into one comma-separated line and passes it to a LogStrategy. When no Date,
 * formatter or strategy was preset, the builder creates them; the default strategy writes to disk
 * on its own HandlerThread. One Date and one SimpleDateFormat belong to each instance and are
 * reused on every call: log resets the Date to the current time and then formats it.
 */
package com.talvinia.ppjidailogutil.logger;

import android.os.Environment;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Disk format: one CSV line per entry (time in ms, formatted time, level, tag, message), written
 * by DiskLogStrategy into "logger" under external storage.
 */
public class CsvFormatStrategy implements FormatStrategy {

    private static final String NEW_LINE = System.getProperty("line.separator");
    private static final String SEPARATOR = ",";
    /**
     * 500 * 1024 = 512000 bytes, passed to the write handler as its file size limit.
     */
    private static final int MAX_FILE_SIZE = 500 * 1024;

    @NonNull
    private final Date date;
    @NonNull
    private final SimpleDateFormat dateFormat;
    @NonNull
    private final LogStrategy logStrategy;

    private CsvFormatStrategy(@NonNull Builder builder) {
        date = builder.date;
        dateFormat = builder.dateFormat;
        logStrategy = builder.logStrategy;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String message) {
        Utils.checkNotNull(message);
        // One shared Date serves as both the millisecond column and the source of the formatted
        // column, so the two always describe the same instant.
        date.setTime(System.currentTimeMillis());
        // a line break inside the message would start a new CSV row
        String text = message.replace(NEW_LINE, " <br> ");
        // Columns are joined without quoting. A null tag becomes the text null, and the message
        // "a" + separator + "b" is written as "a <br> b".
        String line = date.getTime() + SEPARATOR + dateFormat.format(date) + SEPARATOR
                + com.talvinia.ppjidailogutil.PPLogUtil.levelName(level) + SEPARATOR + tag + SEPARATOR + text + NEW_LINE;
        logStrategy.log(level, tag, line);
    }

    public static final class Builder {
        /**
         * These fields are visible only inside the package, so only package code can preset them;
         * build fills any that are still null.
         */
        Date date;
        SimpleDateFormat dateFormat;
        LogStrategy logStrategy;

        private Builder() {
        }

        @NonNull
        public CsvFormatStrategy build() {
            if (date == null) {
                date = new Date();
            }
            if (dateFormat == null) {
                // The pattern gives year.month.day hour:minute:second.millis, and the fixed locale
                // keeps the output independent of the device setting.
                dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.CHINA);
            }
            if (logStrategy == null) {
                String diskPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "logger";
                // The started HandlerThread gives the write handler its own looper, so file writes
                // run away from the thread that logs; the thread name includes the disk path.
                HandlerThread ht = new HandlerThread("AndroidFileLogger." + diskPath);
                ht.start();
                logStrategy = new DiskLogStrategy(new DiskLogStrategy.WriteHandler(ht.getLooper(), diskPath, MAX_FILE_SIZE));
            }
            return new CsvFormatStrategy(this);
        }
    }
}
