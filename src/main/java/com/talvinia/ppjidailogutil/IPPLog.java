package com.talvinia.ppjidailogutil;

/**
 * Logging facade used by PPLogUtil. Each level has a plain variant and a Throwable variant.
 * message is filled from args, and configure decides whether output goes to logcat, to disk, or
 * both.
 */
public interface IPPLog {
    /**
     * 日志的初始化配置
     */
    void configure(boolean androidLog, boolean isCsv);

    /**
     * Debug
     *
     * @param tag     日志标签
     * @param message 正文
     * @param args    正文中参数变量对应值
     */
    void logDebug(String tag, String message, Object... args);

    /**
     * Same as logDebug, with a throwable attached to the entry.
     */
    void logDebugThrowable(String tag, Throwable throwable, String message, Object... args);

    /**
     * Error
     *
     * @param tag     日志标签
     * @param message 正文
     * @param args    正文中参数变量对应值
     */
    void logError(String tag, String message, Object... args);

    void logErrorThrowable(String tag, Throwable throwable, String message, Object... args);

    /**
     * Warn
     *
     * @param tag     日志标签
     * @param message 正文
     * @param args    正文中参数变量对应值
     */
    void logWarn(String tag, String message, Object... args);

    void logWarnThrowable(String tag, Throwable throwable, String message, Object... args);

    /**
     * Verbose
     *
     * @param tag     日志标签
     * @param message 正文
     * @param args    正文中参数变量对应值
     */
    void logVerbose(String tag, String message, Object... args);

    void logVerboseThrowable(String tag, Throwable throwable, String message, Object... args);

    /**
     * info
     *
     * @param tag     日志标签
     * @param message 正文
     * @param args    正文中参数变量对应值
     */
    void logInfo(String tag, String message, Object... args);

    void logInfoThrowable(String tag, Throwable throwable, String message, Object... args);
}
