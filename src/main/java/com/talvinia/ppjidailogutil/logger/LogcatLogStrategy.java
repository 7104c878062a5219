/*
 * Prints each message to Logcat with the level as priority, using NO_TAG when the tag is null.
 */
package com.talvinia.ppjidailogutil.logger;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogcatLogStrategy implements LogStrategy {
	static final String DEFAULT_TAG = "NO_TAG";

	@Override
	public void log(int level, @Nullable String tag, @NonNull String message) {
		Utils.checkNotNull(message);

		if (tag == null) {
			tag = DEFAULT_TAG;
		}

		Log.println(level, tag, message);
	}

}
