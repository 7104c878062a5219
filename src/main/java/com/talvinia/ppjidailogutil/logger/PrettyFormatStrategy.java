/*
 * Writes each entry as a run of separate logStrategy calls, one per border, header line and
 * message line, all with the same level and tag. getStackOffset finds where the library's own
 * frames end, so the frames printed belong to the caller. The builder's defaults are two frames,
 * no offset, method info on and logcat output.
 */
package com.talvinia.ppjidailogutil.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logcat format: each entry is framed by border lines, with the thread name and, when
 * showMethodInfo is on, methodCount caller frames, starting after the library's own frames and
 * no earlier than methodOffset frames from the top of the trace; then the message, line by line.
 */
public class PrettyFormatStrategy implements FormatStrategy {

    private static final String TOP_BORDER = "┌────────────────────────────────────────────────────────";
    private static final String MIDDLE_BORDER = "├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄";
    private static final String BOTTOM_BORDER = "└────────────────────────────────────────────────────────";
    private static final String LEFT_BORDER = "│ ";

    private final int methodCount;
    private final int methodOffset;
    private final boolean showMethodInfo;
    @NonNull
    private final LogStrategy logStrategy;

    private PrettyFormatStrategy(@NonNull Builder builder) {
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        showMethodInfo = builder.showMethodInfo;
        logStrategy = builder.logStrategy;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String message) {
        Utils.checkNotNull(message);
        logStrategy.log(level, tag, TOP_BORDER);
        if (showMethodInfo) {
            // The thread name and the stack are taken here, on the thread that called log.
            logStrategy.log(level, tag, LEFT_BORDER + "Thread: " + Thread.currentThread().getName());
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            // Starts at whichever is later, the library's end or methodOffset, and stops after
            // methodCount frames or at the end of the stack. For example, if library frames end at
            // index 7 with offset 0 and count 2, frames 7 and 8 are printed.
            for (int i = Math.max(getStackOffset(trace), methodOffset), n = 0; i < trace.length && n < methodCount; i++, n++) {
                StackTraceElement e = trace[i];
                logStrategy.log(level, tag, LEFT_BORDER + e.getClassName() + "." + e.getMethodName()
                        + " (" + e.getFileName() + ":" + e.getLineNumber() + ")");
            }
            logStrategy.log(level, tag, MIDDLE_BORDER);
        }
        // Splitting on the platform line separator puts the left border on every line;
        // String.split drops trailing empty pieces, so a final separator adds no blank line.
        for (String line : message.split(System.getProperty("line.separator"))) {
            logStrategy.log(level, tag, LEFT_BORDER + line);
        }
        logStrategy.log(level, tag, BOTTOM_BORDER);
    }

    private static int getStackOffset(@NonNull StackTraceElement[] trace) {
        // For com.talvinia.ppjidailogutil.logger.PrettyFormatStrategy, cutting after ".logger." +
        // 1 leaves com.talvinia.ppjidailogutil. with its dot, so a package that only shares the
        // text prefix does not match.
        String name = PrettyFormatStrategy.class.getName();
        // the whole library: PPLogUtil, PPLogger and this logger package
        String pkg = name.substring(0, name.lastIndexOf(".logger.") + 1);
        int i = 0;
        // Skips the frames above the first library frame, such as the stack-walking calls
        // themselves.
        while (i < trace.length && !trace[i].getClassName().startsWith(pkg)) {
            i++;
        }
        // Skips the contiguous library block; when no library frame exists, both loops reach the
        // end and the offset equals trace.length, so log prints no frames.
        while (i < trace.length && trace[i].getClassName().startsWith(pkg)) {
            i++;
        }
        return i;
    }

    public static class Builder {
        int methodCount = 2;
        int methodOffset = 0;
        boolean showMethodInfo = true;
        LogStrategy logStrategy;

        private Builder() {
        }

        @NonNull
        public Builder methodCount(int val) {
            methodCount = val;
            return this;
        }

        @NonNull
        public Builder methodOffset(int val) {
            methodOffset = val;
            return this;
        }

        @NonNull
        public Builder showMethodInfo(boolean val) {
            showMethodInfo = val;
            return this;
        }

        @NonNull
        public PrettyFormatStrategy build() {
            if (logStrategy == null) {
                // With no strategy preset, output goes to logcat.
                logStrategy = new LogcatLogStrategy();
            }
            return new PrettyFormatStrategy(this);
        }
    }
}
