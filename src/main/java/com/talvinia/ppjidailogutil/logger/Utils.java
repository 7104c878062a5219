/*
 * A static-only helper: the private constructor prevents instances, and checkNotNull checks and
 * returns its argument in one expression.
 */
package com.talvinia.ppjidailogutil.logger;

import androidx.annotation.Nullable;

/**
 * Small helpers shared by the logger classes.
 */
final class Utils {

    private Utils() {
    }

    /**
     * Returns the value, or throws a NullPointerException when it is null.
     */
    static <T> T checkNotNull(@Nullable T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
