/*
 * Receives upload progress: bytes written so far, the total length, and whether the two are equal.
 */
package com.elvodex.framework.network;

public interface IProgressRequestListener {
    void onProgress(long bytesWrite, long contentLength, boolean done);
}
