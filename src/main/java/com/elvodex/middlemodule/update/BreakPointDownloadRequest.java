/*
 * Download request with an extra listener field, listener2, kept alongside the base listener that
 * the request itself notifies.
 */
package com.elvodex.middlemodule.update;

public class BreakPointDownloadRequest extends DownloadRequest {

	public DownloadListener listener2;
	
	public BreakPointDownloadRequest(String url, String filePath,
			long startPos, DownloadListener listener) {
		super(url, filePath, startPos, listener);
	} 

}
