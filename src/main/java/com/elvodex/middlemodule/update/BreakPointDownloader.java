/*
 * Resumable download front end: it looks up the saved byte offset for a url, starts a Downloader
 * request from there, and keeps that offset in the breakpoint table. It registers itself as each
 * request's listener, updates the table and its in-progress list on each callback, and then
 * forwards the event to the caller's listener held in listener2. The requests list blocks a second
 * start for a url that is already running. Finish, stop and pause remove the entry; finish and
 * stop also delete the saved record, while pause writes it.
 */
package com.elvodex.middlemodule.update;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BreakPointDownloader implements DownloadListener {

	private DownloadDBHelper dbHelper;
	private Downloader downloader;
	/**
	 * Requests started and not yet finished, stopped or paused; isDownloading scans this list to
	 * refuse a duplicate url.
	 */
	private List<BreakPointDownloadRequest> requests;
	/**
	 * Most recently started request; pause() acts on this one alone.
	 */
	private BreakPointDownloadRequest currentRequest = null;

	public BreakPointDownloader(Context contex) {
		this.downloader = new Downloader();
		this.requests = new ArrayList<BreakPointDownloadRequest>();
		this.dbHelper = new DownloadDBHelper(contex);
	}

	public BreakPointDownloader(DownloadDBHelper dbHelper) {
		this.downloader = new Downloader();
		this.requests = new ArrayList<BreakPointDownloadRequest>();
		this.dbHelper = dbHelper;
	}
	
	/**
	 * Description: 设置下载速度
	 * @param speed
	 **/
	public void setSpeed(float speed){
		downloader.setSpeed(speed);
	}

	/**
	 * Description: 有断点续传功能的下载接口
	 * @param url
	 * @param filePath
	 * @param listener
	 **/
	public void download(String url, String filePath, DownloadListener listener) {
		this.downloadWithTag(url, filePath, listener, null);
	}

	/**
	 * Description: 有断点续传功能的下载接口，可区分下载进度
	 * @param url
	 * @param filePath
	 * @param listener
	 * @param tag
	 **/
	public void downloadWithTag(String url, String filePath,
			DownloadListener listener, Object tag) {
		if (url == null || filePath == null) {
			return;
		}
		// A url already in requests is ignored, together with the new listener and tag.
		if(isDownloading(url)){
			return;
		}
		File file = new File(filePath);
		if(!file.exists()){
			//如果原来没有下载文件，则删除数据库里的下载记录
			BreakPointDownloadTable.deleteByUrl(dbHelper, url);
		}

		DownloadData data = null;
		currentRequest = null;
		data = BreakPointDownloadTable.queryByUrl(dbHelper, url);
		// When a record exists, its stored file path and offset are used, so a different filePath
		// passed for the same url has no effect.
		if (data != null) {
			currentRequest = new BreakPointDownloadRequest(data.url, data.filePath,
					data.startPos, this);
		} else {

			currentRequest = new BreakPointDownloadRequest(url, filePath, 0, this);
			data = new DownloadData(url, filePath, (long) 0);
			BreakPointDownloadTable.insert(dbHelper, data);
			BreakPointDownloadTable.queryByUrl(dbHelper, currentRequest.getUrl());
		}
		currentRequest.setTag(tag);
		// The request's own listener is this object, so every callback updates the table and list
		// first and then reaches the caller through listener2.
		currentRequest.listener2 = listener;

		downloader.start(currentRequest);

		requests.add(currentRequest);
	}

	private boolean isDownloading(String url) {
		if(url == null){
			return false;
		}
		for(DownloadRequest request : this.requests){
			if(url.equals(request.url)){
				return true;
			}
		}
		return false;
	}

	/**
	 * The cast holds for requests made here, since downloadWithTag only creates
	 * BreakPointDownloadRequest objects.
	 */
	private DownloadListener getListener(DownloadRequest request) {
		if (request == null) {
			return null;
		}
		return ((BreakPointDownloadRequest) request).listener2;
	}

	@Override
	public void onStart(DownloadRequest request) {
		DownloadListener listener = getListener(request);
		if (listener != null) {
			listener.onStart(request);
		}
	}

	@Override
	public void onFinish(DownloadRequest request) {
		BreakPointDownloadTable.deleteByUrl(dbHelper, request.getUrl());
		this.requests.remove(request);
		DownloadListener listener = getListener(request);
		if (listener != null) {
			listener.onFinish(request);
		}
	}

	@Override
	public void onPause(DownloadRequest request, long pos) {
		// The resume offset saved is request.getStartPos(), not the pos argument passed to the
		// callback.
		BreakPointDownloadTable.update(dbHelper, new DownloadData(request.getUrl(),
				request.getFilePath(), request.getStartPos()));
		BreakPointDownloadTable.queryByUrl(dbHelper, request.getUrl());
		// A paused url is no longer downloading, so the next download call resumes it.
		this.requests.remove(request);

		DownloadListener listener = getListener(request);
		if (listener != null) {
			listener.onPause(request, pos);
		}
	}

	@Override
	public void onStop(DownloadRequest request) {
		BreakPointDownloadTable.deleteByUrl(dbHelper, request.getUrl());
		this.requests.remove(request);
		DownloadListener listener = getListener(request);
		if (listener != null) {
			listener.onStop(request);
		}
	}

	@Override
	public void onException(DownloadRequest request, int reason) {
		// An exception neither deletes the record nor removes the request, so the url still counts
		// as downloading afterwards.
		DownloadListener listener = getListener(request);
		if (listener != null) {
			listener.onException(request, reason);
		}
	}

	@Override
	public void onProgress(DownloadRequest request, float progress) {
		DownloadListener listener = getListener(request);
		if (listener != null) {
			listener.onProgress(request, progress);
		}
	}

	/**
	 * If the pool thread has not attached a handler yet, Downloader.pause finds none and nothing
	 * is paused.
	 */
	public void pause() {
		if (currentRequest == null) {
			return;
		}
		if (downloader != null) {
			downloader.pause(currentRequest);
		}
	}
}
