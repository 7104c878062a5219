/*
 * Downloads one URL into a file. It resumes from the request's startPos when the server answers a
 * byte-range request with 206, and otherwise rewrites the file from the start. start() runs the
 * whole transfer on the calling thread and reports through the request's notify callbacks. pause()
 * and stop() only take effect while start() is inside its read loop, because they set flags that
 * the loop checks after every chunk. Pausing keeps the written bytes and stores the offset back in
 * startPos, while stopping deletes the file.
 */
package com.elvodex.middlemodule.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloadHandler implements DownloadHandlerItf {

	/**
	 * Codes passed to notifyException to say which step failed; none of them stops the caller from
	 * retrying with the same request.
	 */
	public static final int STATUS_NO_DIR = 2;
	public static final int STATUS_FILE_ERROR = 3;
	public static final int STATUS_CODE_4 = 4;
	public static final int STATUS_BAD_RESPONSE = 5;

	private DownloadRequest request;
	private float progressStep;
	/**
	 * Guards stopRequested and keepProgress so the read loop sees both flags set together.
	 */
	private Object lock = new Object();
	private boolean downloading = false;
	private boolean stopRequested = false;
	private boolean keepProgress = false;

	public HttpDownloadHandler(DownloadRequest request,float progressStep) {
		this.request = request;
		this.progressStep = progressStep;
	}

	@Override
	public void start() {
		// With no request or no target path there is nothing to report to, so it returns without
		// any callback.
		if (request == null || request.filePath == null) {
			return;
		}
		File file = new File(request.filePath);

		try {
			File dir = file.getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// mkdirs can fail without throwing, so the directory is checked again and a missing
			// one is reported as STATUS_NO_DIR.
			if (!dir.exists()) {
				request.notifyException(STATUS_NO_DIR);
				request.notifyPause(request.startPos);
				return;
			}
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
			request.notifyException(STATUS_FILE_ERROR);
			request.notifyPause(request.startPos);
			return;
		}

		long curPos = request.startPos;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			URL url = new URL(request.url);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			final long startPos = request.startPos;
			con.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
			con.setConnectTimeout(60000);
			con.setReadTimeout(60000);
			// Always asks for the rest of the file from startPos, for example "bytes=500-"; a
			// negative startPos is clamped to "bytes=0-".
			con.setRequestProperty("Range", "bytes=" + Math.max(0, startPos) + "-");
			con.setAllowUserInteraction(true);

			int responseCode = con.getResponseCode();
			boolean rangeable = false;
			// A 200 means the range was ignored, so a plain request is sent on a fresh connection
			// and the file is written from byte zero.
			if (responseCode == 200) {
				rangeable = false;
				con.disconnect();
				con = (HttpURLConnection) url.openConnection();
				con.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
				con.setConnectTimeout(60000);
				con.setReadTimeout(60000);
				con.setAllowUserInteraction(true);
				responseCode = con.getResponseCode();
			} else if (responseCode == 206) {
				// A 206 for startPos 0 is treated like a full download, so the file is truncated
				// rather than appended to.
				rangeable = startPos > 0;
			} else {
				con.disconnect();
				request.notifyException(STATUS_BAD_RESPONSE);
				request.notifyPause(request.startPos);
				return;
			}
			request.notifyStart();
			if (!rangeable) {
				file.createNewFile();
				curPos = 0;
				request.startPos = 0;
			}
			long contentlength = con.getContentLength();
			long total = startPos + contentlength;
			float progress = 0;
			in = con.getInputStream();
			// The append flag follows rangeable, so resumed bytes go after the existing ones and a
			// full download overwrites the file.
			out = new FileOutputStream(file, rangeable);
			byte[] buffer = new byte[1024];
			float lastProgress = -1f;
			downloading = true;
			// The loop ends on end of stream, on pause() clearing downloading, or on stop()
			// setting stopRequested.
			for (int cnt = -1; ((cnt = in.read(buffer)) != -1) && downloading; ) {
				out.write(buffer, 0, cnt);
				curPos += cnt;
				progress = (float) curPos / total;
				// Progress is reported only past the first step and then once per further step.
				// With a step of 0.01, 0.005 is skipped, 0.02 is sent, and the next report needs
				// more than 0.03.
				if (progress > progressStep && progress > lastProgress + progressStep) {
					request.notifyProgress(progress);
					lastProgress = progress;
				}
				synchronized (lock) {
					if (stopRequested) {
						break;
					}
				}
			}
			out.flush();
			out.close();
			out = null;

			downloading = false;
			// A pause keeps the partial file and its offset for the next start(), while a stop
			// discards both.
			if (stopRequested) {
				if (keepProgress) {
					request.startPos = curPos;
					request.notifyProgress(progress);
					request.notifyPause(curPos);
					return;
				} else {
					request.startPos = 0;
					file.delete();
					request.notifyStop();
					return;
				}
			} else {
				request.startPos = 0;
				request.notifyProgress(1.0f);
				request.notifyFinish();
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Saving the reached offset lets a retry resume instead of starting over.
			request.startPos = curPos;
			request.notifyException(STATUS_BAD_RESPONSE);
			request.notifyPause(curPos);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e1) {
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}

		}
	}

	@Override
	public void pause() {
		// A call outside the read loop changes nothing.
		if (downloading) {
			synchronized (lock) {
				downloading = false;
				stopRequested = true;
				keepProgress = true;
			}
		}
	}

	@Override
	public void stop() {
		if (downloading) {
			synchronized (lock) {
				stopRequested = true;
				keepProgress = false;
			}
		}
	}

}
