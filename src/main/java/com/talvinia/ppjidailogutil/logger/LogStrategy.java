package com.talvinia.ppjidailogutil.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 指定一个将包含单个日志消息的字符串应该如何表示的接口。
 *
 * 该日志包含消息，表示它的级别(调试、警告、错误等)，
 * 以及始终附加到消息的静态标记
 */
public interface LogStrategy {
	/**
	 * 用指定的优先级在给定的标记下登录一条消息。
	 *
	 * @param level 日志级别。see android.util.Log} or {@link Logger#LEVEL_DEBUG}.
	 * @param tag   链接到整个日志消息集的静态标签
	 */
	void log(int level, @Nullable String tag, @NonNull String message);
}
