/*
 * Turns each log call into one HTML fragment and hands it to a LogStrategy, by default a disk
 * writer. log merges the per-call tag with the configured tag and stamps the current time. It
 * wraps the time, level name and tag in a red span and adds the global PPLogger.tag prefix when
 * one is set. It then turns line breaks into <br> and ends the entry with two breaks. build fills
 * in any date, format or strategy that was not set, and the default strategy writes files on a
 * dedicated HandlerThread.
 */
package com.talvinia.ppjidailogutil;

import android.os.Environment;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.talvinia.ppjidailogutil.logger.DiskLogStrategy;
import com.talvinia.ppjidailogutil.logger.FormatStrategy;
import com.talvinia.ppjidailogutil.logger.LogStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log item that makes the HTML format.
 *
 */

public class PPFormatStrategy implements FormatStrategy {
    private static final String NEWLINE_TAG = " <br> ";
    private static final String DOUBLE_NEWLINE_TAG = " <br><br> ";
    private static final String INDENT_TAG = "&nbsp;&nbsp;&nbsp;&nbsp;";
    private static final String SPAN_START = "<span style=\"color: red;\">";
    private static final String SPAN_END = "</span>";
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private final Date date;
    private final SimpleDateFormat dateFormat;
    private final String tag;
    private final LogStrategy logStrategy;


    private PPFormatStrategy(Builder builder) {
        date = builder.date;
        dateFormat = builder.dateFormat;
        logStrategy = builder.logStrategy;
        tag = builder.tag;
    }

    public static PPFormatStrategy.Builder newBuilder() {
        return new PPFormatStrategy.Builder();
    }

    @Override
    public void log(int level, String onceOnlyTag, String message) {
        String tag = formatTag(onceOnlyTag);

        // One Date instance is reused for every entry; its time is reset here rather than
        // allocating a new Date.
        date.setTime(System.currentTimeMillis());

        StringBuilder builder = new StringBuilder();

        // 添加时间、级别和标签
        builder.append(SPAN_START).append(dateFormat.format(date))
                .append(INDENT_TAG).append(PPLogUtil.levelName(level))
                .append(INDENT_TAG).append(tag).append(SPAN_END);

        // 前缀标签
        if (!TextUtils.isEmpty(PPLogger.tag)) {
            // PPLogger.tag is a static set through PPLogUtil.setTag, so this prefix applies to
            // every instance at once; a null or empty value skips it.
            builder.append("[").append(PPLogger.tag).append("]")
                    .append(INDENT_TAG);
        }

        if (message.contains(LINE_SEPARATOR)) {
            // Raw newlines would collapse in HTML, so each line separator becomes a <br> tag; for
            // example "a", separator, "b" becomes "a <br> b".
            message = message.replaceAll(LINE_SEPARATOR, NEWLINE_TAG);

        }

        builder.append(INDENT_TAG).append(message).append(DOUBLE_NEWLINE_TAG);

        logStrategy.log(level, tag, builder.toString());
    }

    /**
     * Example with tag PRETTY_LOGGER: onceOnlyTag Net gives PRETTY_LOGGER-Net, while null, empty
     * or PRETTY_LOGGER itself gives plain PRETTY_LOGGER.
     */
    private String formatTag(String onceOnlyTag) {
        if (!TextUtils.isEmpty(onceOnlyTag)
                && !TextUtils.equals(this.tag, onceOnlyTag)) {
            return this.tag + "-" + onceOnlyTag;
        }
        return this.tag;
    }

    public static final class Builder {
        Date date;
        SimpleDateFormat dateFormat;
        LogStrategy logStrategy;
        String tag = "PRETTY_LOGGER";
        String extraTag;

        /**
         * Size limit handed to the default WriteHandler: 500 * 1024 = 512000 bytes per file before
         * the next file is started.
         */
        private static final int MAX_FILE_SIZE = 500 * 1024;

        private Builder() {
        }

        public PPFormatStrategy.Builder setDate(Date val) {
            date = val;
            return this;
        }

        public PPFormatStrategy.Builder setDateFormat(SimpleDateFormat val) {
            dateFormat = val;
            return this;
        }

        public PPFormatStrategy.Builder setLogStrategy(LogStrategy val) {
            logStrategy = val;
            return this;
        }


        public PPFormatStrategy.Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public PPFormatStrategy build() {
            if (date == null) {
                date = new Date();
            }
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.CHINA);
            }
            if (logStrategy == null) {
                // Each build without an explicit strategy starts its own HandlerThread. The
                // WriteHandler on that looper does the file I/O, and DiskLogStrategy only
                // enqueues, so log calls return without touching the disk.
                String diskPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "ppjidai";
                // 写文件操作放到子线程执行
                HandlerThread ht = new HandlerThread("AndroidFileLogger." + diskPath);
                ht.start();
                PPDiskLogStrategy.WriteHandler handler = new PPDiskLogStrategy
                        .WriteHandler(ht.getLooper(), diskPath, MAX_FILE_SIZE);
                logStrategy = new DiskLogStrategy(handler);
            }

            return new PPFormatStrategy(this);
        }

    }
}
