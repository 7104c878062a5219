/*
 * Keeps the registered LogAdapters in insertion order and turns every call into one finished text.
 * That text is built from the message, any format args and any throwable, and is then offered to
 * each adapter in turn. The four-argument log and the two tag helpers all lead into the
 * synchronized five-argument log, so every entry is built and delivered under the printer's lock.
 */
package com.talvinia.ppjidailogutil.logger;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The Printer Logger uses: the message is filled from its args, the throwable's stack trace is
 * appended, and the result goes to every adapter whose isLoggable accepts the level and tag.
 */
class LoggerPrinter implements Printer {

    private final List<LogAdapter> logAdapters = new ArrayList<>();

    @Override
    public void addAdapter(@NonNull LogAdapter adapter) {
        logAdapters.add(Utils.checkNotNull(adapter));
    }

    @Override
    public void clearLogAdapters() {
        logAdapters.clear();
    }

    @Override
    public void log(int level, @Nullable String tag, @Nullable String message, @Nullable Object... args) {
        log(level, tag, null, message, args);
    }

    @Override
    public synchronized void log(int level, @Nullable String tag, @Nullable Throwable throwable,
                                 @Nullable String message, @Nullable Object... args) {
        // String.format runs only when args are present: ("%d items", 3) gives "3 items", and
        // "50%" with no args passes through unchanged.
        String text = message == null ? "" : (args == null || args.length == 0 ? message : String.format(message, args));
        if (throwable != null) {
            // The stack trace follows the text on a new line, or stands alone when the text is
            // empty.
            text = (text.isEmpty() ? "" : text + "\n") + Log.getStackTraceString(throwable);
        }
        // A null message with no throwable gets this placeholder, so adapters never receive an
        // empty text.
        if (text.isEmpty()) {
            text = "Empty/NULL log message";
        }
        for (LogAdapter adapter : logAdapters) {
            if (adapter.isLoggable(level, tag)) {
                // Every adapter that accepts the level and tag gets the same text; one adapter's
                // refusal does not stop the rest.
                adapter.log(level, tag, text);
            }
        }
    }

    /**
     * A debug entry under the given tag.
     */
    @Override
    public void logWithTag(@Nullable String tag, @Nullable String object) {
        log(Logger.LEVEL_DEBUG, tag, object);
    }

    /**
     * The same entry at info level.
     */
    @Override
    public void logWithTagAlt(@Nullable String tag, @Nullable String object) {
        log(Logger.LEVEL_INFO, tag, object);
    }
}
