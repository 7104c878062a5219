/*
 * Callbacks a download request reports through its notify methods: lifecycle events, failures
 * carrying an int reason, and float progress.
 */
package com.elvodex.middlemodule.update;

public interface DownloadListener {
	public void onStart(DownloadRequest request);

	public void onFinish(DownloadRequest request);

	public void onPause(DownloadRequest request, long pos);

	public void onStop(DownloadRequest request);

	public void onException(DownloadRequest request, int reason);

	public void onProgress(DownloadRequest request, float progress);
}
