/*
 * Log adapter that accepts every entry and passes it unchanged to a FormatStrategy, which is a
 * default PrettyFormatStrategy unless one is supplied; PPLogger subclasses it to filter through
 * isLoggable.
 */
package com.talvinia.ppjidailogutil.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Android 的日志适配器
 *
 */
public class AndroidLogAdapter implements LogAdapter {
    @NonNull
    private final FormatStrategy formatStrategy;


    public AndroidLogAdapter() {
        formatStrategy = PrettyFormatStrategy.newBuilder().build();
    }

    public AndroidLogAdapter(@NonNull FormatStrategy formatStrategy) {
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
