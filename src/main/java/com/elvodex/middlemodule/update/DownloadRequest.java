/*
 * Describes one download, with its url, target path and the byte offset to resume from, and
 * carries its listener and handler. Downloader attaches a handler when the job runs and clears it
 * on pause or cancel. The package-private notify methods call the listener, then catch and print
 * anything it throws, so listener exceptions never reach the code that notifies.
 */
package com.elvodex.middlemodule.update;

public class DownloadRequest {

	/**
	 * Null until the Downloader pool thread sets it, and null again after pause or cancel.
	 */
	private DownloadHandlerItf handler;
	public String url;
	public String filePath;
	public long startPos;
	public DownloadListener listener;
	public Object tag;

	public DownloadRequest(String url, String filePath, long startPos,
			DownloadListener listener) {
		super();
		this.url = url;
		this.filePath = filePath;
		this.startPos = startPos;
		this.listener = listener;
	}

	public void setHandler(DownloadHandlerItf handler) {
		this.handler = handler;
	}

	public void clearHandler() {
		this.handler = null;
	}

	public DownloadHandlerItf getHandler() {
		return this.handler;
	}

	public String getUrl() {
		return this.url;
	}

	public String getFilePath() {
		return this.filePath;
	}

	public long getStartPos() {
		return this.startPos;
	}

	/**
	 * BreakPointDownloader saves this value, not the position passed to onPause, as the point to
	 * resume from.
	 */
	public void setStartPos(long startPos) {
		this.startPos = startPos;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}

	/* inner module method */
	void notifyStart() {
		try {
			if (this.listener != null) {
				this.listener.onStart(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	void notifyFinish() {
		try {
			if (this.listener != null) {
				this.listener.onFinish(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void notifyPause(long pos) {
		try {
			if (this.listener != null) {
				this.listener.onPause(this, pos);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void notifyStop() {
		try {
			if (this.listener != null) {
				this.listener.onStop(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void notifyException(int reason) {
		try {
			if (this.listener != null) {
				this.listener.onException(this, reason);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void notifyProgress(float progress) {
		try {
			if (this.listener != null) {
				this.listener.onProgress(this, progress);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return String.format("[DownloadRequest]<url:%s><filePath:%s><startPos:%d>", url,
				filePath, startPos);
	}
}
