/*
 * Static entry point that forwards every log call to one lazily created IPPLog, a PPLogger. Until
 * configure has created it, all log methods do nothing. Once it exists, any Exception from the
 * logger is caught and printed rather than passed to the caller. e, log and logException are
 * shorthands with no format arguments. setTag sets the global prefix that the HTML formatter
 * reads, and levelName maps priorities to the text used in that format.
 */
package com.talvinia.ppjidailogutil;

import android.util.Log;

/**
 * 日志框架
 *
 */

public class PPLogUtil {

    /**
     * Written only inside configure under the class lock; the log methods read it without locking
     * and skip all work while it is null.
     */
    private static IPPLog logger;


    /**
     * Double-checked creation: only the first call builds and configures a PPLogger, and later
     * calls are ignored even if their flags differ. The field is assigned before configure runs,
     * so if configure throws, the logger stays set and is never configured again.
     */
    public static void configure(boolean isAndroid, boolean isCsv) {
        if (logger == null) {
            synchronized (PPLogUtil.class) {
                if (logger == null) {
                    try {
                        logger = new PPLogger();
                        logger.configure(isAndroid, isCsv);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Every forwarder follows this pattern: it does nothing while unconfigured, otherwise it
     * delegates and prints any Exception instead of throwing it.
     */
    public static void logDebug(String tag, String message, Object... args) {
        if (logger != null) {
            try {
                logger.logDebug(tag, message, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logDebugThrowable(String tag, Throwable throwable, String message, Object... args) {
        if (logger != null) {
            try {
                logger.logDebugThrowable(tag, throwable, message, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logErrorThrowable(String tag, Throwable throwable, String message, Object... args) {
        if (logger != null) {
            try {
                logger.logErrorThrowable(tag, throwable, message, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logError(String tag, String message, Object... args) {
        if (logger != null) {
            try {
                logger.logError(tag, message, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logWarn(String tag, String message, Object... args) {
        if (logger != null) {
            try {
                logger.logWarn(tag, message, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logWarnThrowable(String tag, Throwable throwable, String message, Object... args) {
        if (logger != null) {
            try {
                logger.logWarnThrowable(tag, throwable, message, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logVerbose(String tag, String message, Object... args) {
        if (logger != null) {
            try {
                logger.logVerbose(tag, message, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logVerboseThrowable(String tag, Throwable throwable, String message, Object... args) {
        if (logger != null) {
            try {
                logger.logVerboseThrowable(tag, throwable, message, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logInfo(String tag, String message, Object... args) {
        if (logger != null) {
            try {
                logger.logInfo(tag, message, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logInfoThrowable(String tag, Throwable throwable, String message, Object... args) {
        if (logger != null) {
            try {
                logger.logInfoThrowable(tag, throwable, message, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Error entry; the message is written as it is. */
    public static void e(String tag, String message) {
        // Passes an empty args array, so the message reaches the logger with no format arguments.
        logError(tag, message);
    }

    /** Debug entry; the message is written as it is. */
    public static void log(String tag, String message) {
        logDebug(tag, message);
    }

    /** Error entry with the throwable's stack trace. */
    public static void logException(String tag, Throwable throwable, String message) {
        logErrorThrowable(tag, throwable, message);
    }

    /**
     * 设置前缀TAG
     *
     * @param tag 前缀标签
     */
    public static void setTag(String tag) {
        // Static field shared by every PPFormatStrategy; a null or empty value turns off the
        // bracketed prefix.
        PPLogger.tag = tag;
    }

    /**
     * Values match the android.util.Log priorities, which equal Logger's LEVEL_ constants (VERBOSE
     * 2 through ASSERT 7); for example 6 gives ERROR and 1 gives UNKNOWN.
     */
    public static String levelName(int androidLevel) {
        switch (androidLevel) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }
}
