/*
 * Implements IPPLog on top of the static Logger. configure registers two adapters: a Logcat one
 * using PrettyFormatStrategy and a disk one using PPFormatStrategy. Each is switched on or off for
 * all levels by a flag captured when configure runs. Every log method maps to a Logger level
 * constant and calls Logger.log or Logger.logThrowable.
 */
package com.talvinia.ppjidailogutil;

import com.talvinia.ppjidailogutil.logger.AndroidLogAdapter;
import com.talvinia.ppjidailogutil.logger.DiskLogAdapter;
import com.talvinia.ppjidailogutil.logger.Logger;
import com.talvinia.ppjidailogutil.logger.PrettyFormatStrategy;

public class PPLogger implements IPPLog {
    /**
     * Global prefix tag, set through PPLogUtil.setTag and read by PPFormatStrategy.log for every
     * entry.
     */
    public static String tag;

    @Override
    public void configure(boolean isAndroid, boolean isCsv) {

        // Logcat 输出使用 PrettyFormatStrategy，磁盘输出使用 PPFormatStrategy（HTML 日志）
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showMethodInfo(true)    // 是否显示Method信息
                .methodCount(2)   // The method count
                .methodOffset(7) // The method offset
                .build();

        // Each configure call adds new adapters without removing earlier ones; PPLogUtil.configure
        // calls it at most once.
        Logger.addAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Ignores priority and tag: the isAndroid flag alone turns Logcat output on or
                // off.
                return isAndroid;
            }
        });

        // Built even when isCsv is false, so its default disk strategy and HandlerThread exist
        // either way; isCsv only decides whether entries reach it.
        PPFormatStrategy formatStrategy2 = PPFormatStrategy.newBuilder().build();

        Logger.addAdapter(new DiskLogAdapter(formatStrategy2) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Despite the flag's name, entries go through PPFormatStrategy and are written as
                // HTML files.
                return isCsv; // 判断是否写入日志
            }
        });
    }

    @Override
    public void logDebugThrowable(String tag, Throwable throwable, String message, Object... args) {
        Logger.logThrowable(Logger.LEVEL_DEBUG, tag, throwable, message, args);
    }

    @Override
    public void logDebug(String tag, String message, Object... args) {
        Logger.log(Logger.LEVEL_DEBUG, tag, message, args);
    }

    @Override
    public void logError(String tag, String message, Object... args) {
        Logger.log(Logger.LEVEL_ERROR, tag, message, args);
    }

    @Override
    public void logErrorThrowable(String tag, Throwable throwable, String message, Object... args) {
        Logger.logThrowable(Logger.LEVEL_ERROR, tag, throwable, message, args);

    }

    @Override
    public void logWarn(String tag, String message, Object... args) {
        Logger.log(Logger.LEVEL_WARN, tag, message, args);
    }

    @Override
    public void logWarnThrowable(String tag, Throwable throwable, String message, Object... args) {
        Logger.logThrowable(Logger.LEVEL_WARN, tag, throwable, message, args);
    }

    @Override
    public void logVerbose(String tag, String message, Object... args) {
        Logger.log(Logger.LEVEL_VERBOSE, tag, message, args);
    }

    @Override
    public void logVerboseThrowable(String tag, Throwable throwable, String message, Object... args) {
        Logger.logThrowable(Logger.LEVEL_VERBOSE, tag, throwable, message, args);
    }

    @Override
    public void logInfo(String tag, String message, Object... args) {
        Logger.log(Logger.LEVEL_INFO, tag, message, args);
    }

    @Override
    public void logInfoThrowable(String tag, Throwable throwable, String message, Object... args) {
        Logger.logThrowable(Logger.LEVEL_INFO, tag, throwable, message, args);
    }


}
