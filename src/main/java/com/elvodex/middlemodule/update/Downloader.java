/*
 * Runs download requests on a two-thread pool, each through an HttpDownloadHandler built with the
 * current speed setting. It pauses or cancels a request through the handler attached to it. After
 * shutdown, the next start creates a new pool.
 */
package com.elvodex.middlemodule.update;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Downloader {

	public static final int THREAD_COUNT = 2;
	public static final float DEFAULT_SPEED = 0.01f;
	
	private ExecutorService executor;
	private float speed = DEFAULT_SPEED;
	
	public Downloader() {
		executor = Executors.newFixedThreadPool(THREAD_COUNT);
	}	

	/**
	 * 设置下载速度
	 * @param speed
	 */
	public void setSpeed(float speed){
		this.speed = speed;
	}
	/**
	 * 
	 * Description：开始下载
	 * @param request
	 */
	public void start(final DownloadRequest request) {
		if (request == null) {
			return;
		}

		ensureExecutor();

		executor.submit(new Runnable() {

			@Override
			public void run() {
				try {
					// The speed field is read when the job runs, not when start is called, so a
					// setSpeed made while the job waits in the queue still applies.
					request.setHandler(new HttpDownloadHandler(request, speed));
					request.getHandler().start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 
	 * Description：取消下载
	 * @param request
	 */
	public void cancel(DownloadRequest request) {
		if (request == null) {
			return;
		}
		DownloadHandlerItf handler = request.getHandler();
		if (handler != null) {
			handler.stop();
			request.clearHandler();
		}
	}

	/**
	 * 
	 * Description：下载暂停
	 * @param request
	 */
	public void pause(DownloadRequest request) {
		if (request == null) {
			return;
		}
		DownloadHandlerItf handler = request.getHandler();
		if (handler != null) {
			// A job still waiting in the queue has no handler yet, so pausing or cancelling it
			// does nothing.
			handler.pause();
			request.clearHandler();
		}
	}

	public void shutdown() {
		executor.shutdownNow();
	}

	private void ensureExecutor() {
		if (executor == null || executor.isShutdown()) {
			executor = Executors.newFixedThreadPool(THREAD_COUNT);
		}
	}
}
