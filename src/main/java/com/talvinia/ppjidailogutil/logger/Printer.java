/*
 * The contract between Logger and its printer: adapters are added and cleared here, and every
 * entry arrives through a log overload or one of the two tag helpers.
 */
package com.talvinia.ppjidailogutil.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What Logger hands every call to: formats the message and passes it to the adapters that accept it.
 */
public interface Printer {

    void addAdapter(@NonNull LogAdapter adapter);

    void clearLogAdapters();

    void log(int level, @Nullable String tag, @Nullable String message, @Nullable Object... args);

    void log(int level, @Nullable String tag, @Nullable Throwable throwable, @Nullable String message,
             @Nullable Object... args);

    /**
     * The implementation picks the level; LoggerPrinter uses debug here and info for the Alt
     * variant.
     */
    void logWithTag(@Nullable String tag, @Nullable String object);

    void logWithTagAlt(@Nullable String tag, @Nullable String object);
}
