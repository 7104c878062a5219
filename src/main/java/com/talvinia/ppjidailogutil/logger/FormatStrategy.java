package com.talvinia.ppjidailogutil.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Used for describing different formatting strategies to different {@link LogAdapter}s.
 *
 */
public interface FormatStrategy {
	/**
	 * 用指定的优先级在给定的标记下登录一条消息。
	 *
	 * @param level   日志级别。参见{@link android.util.Log} of {@link Logger#LEVEL_DEBUG}.
	 * @param tag     附加到整个日志消息集的静态标签。
	 * @param message 日志消息总。
	 */
	void log(int level, @Nullable String tag, @NonNull String message);
}
