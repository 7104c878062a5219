/*
 * Static facade over one shared Printer, a LoggerPrinter created when the class loads. Every
 * method delegates to it, so adapters added here stay registered until clearLogAdapters is called.
 */
package com.talvinia.ppjidailogutil.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 一个可定制的日志类
 */
public final class Logger {

    /**
     * These values equal the android.util.Log priorities (VERBOSE 2 through ASSERT 7), so they can
     * be passed directly to Log.println and PPLogUtil.levelName.
     */
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;

    @NonNull
    private static Printer printer = new LoggerPrinter();

    private Logger() {
    }


    public static void addAdapter(@NonNull LogAdapter adapter) {
        printer.addAdapter(Utils.checkNotNull(adapter));
    }

    public static void clearLogAdapters() {
        printer.clearLogAdapters();
    }

    /**
     * 日志
     *
     * @param level   级别
     * @param tag     final tag
     * @param message message
     * @param args    argument
     */
    public static void log(int level, @Nullable String tag, @Nullable String message,
                           @Nullable Object... args) {
        printer.log(level, tag, message, args);
    }

    /**
     * 异常日志
     *
     * @param level   日志级别
     * @param tag     日志Tag
     * @param message message
     * @param args    argument
     */
    public static void logThrowable(int level, @Nullable String tag, @Nullable Throwable throwable, @Nullable String message,
                                    @Nullable Object... args) {
        // Same as log, but calls the printer overload that also takes the throwable.
        printer.log(level, tag, throwable, message, args);
    }

    public static void logWithTag(@Nullable String tag, @Nullable String object) {
        printer.logWithTag(tag, object);
    }

    public static void logWithTagAlt(@Nullable String tag, @Nullable String object) {
        printer.logWithTagAlt(tag, object);
    }

}
