/*
 * Controls one running transfer: start, pause and stop.
 */
package com.elvodex.middlemodule.update;

public interface DownloadHandlerItf {
	void start();
	void pause();
	void stop();
}
