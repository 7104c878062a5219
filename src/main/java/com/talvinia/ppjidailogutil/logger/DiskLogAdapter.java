/*
 * Log adapter that accepts every entry and hands it to a FormatStrategy, which is a default
 * CsvFormatStrategy unless one is supplied; PPLogger subclasses it with a PPFormatStrategy and a
 * flag-based isLoggable.
 */
package com.talvinia.ppjidailogutil.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Android 磁盘日志记录器的默认实现。
 *
 */

public class DiskLogAdapter implements LogAdapter {
    @NonNull
    private final FormatStrategy formatStrategy;

    public DiskLogAdapter() {
        formatStrategy = CsvFormatStrategy.newBuilder().build();
    }

    public DiskLogAdapter(@NonNull FormatStrategy formatStrategy) {
        this.formatStrategy = Utils.checkNotNull(formatStrategy);
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        return true;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        formatStrategy.log(priority, tag, message);
    }
}
