/*
 * Wraps an OkHttp RequestBody so that writing it reports progress. Media type and length come from
 * the wrapped body, and writeTo sends the bytes through a forwarding sink that counts each chunk
 * and calls the listener after it.
 */
package com.elvodex.framework.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * // 自定义上传请求体
 */
public class ProgressRequestBody extends RequestBody {

    //实际的待包装请求体
    private final RequestBody requestBody;
    private final IProgressRequestListener listener;

    public ProgressRequestBody(RequestBody requestBody, IProgressRequestListener listener) {
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    /**
     * 重写调用实际的响应体的writeTo()方法
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each call wraps its own sink, so a retried request writes through the new one.
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        /**
         * 写入子请求体
         */
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the buffered bytes through the counting sink; without it the last chunk
        // might never reach write or the listener.
        bufferedSink.flush();
    }


    /**
     * 简介Sink 是okio 对 OutStream输出流的封装
     */
    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            // Counters belong to this sink, so each writeTo counts from zero.
            long bytesWritten = 0L;
            long totalBytes = 0L;

            /**
             * 最终调用此方法写入数据
             */
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes go downstream before the count grows, so a failed write throws before any
                // progress is reported. Example: a 300-byte body written as 200 then 100 bytes
                // reports (200, 300, false) and then (300, 300, true).
                super.write(source, byteCount);
                // The length is read once, on the first write. An unknown length of -1 is kept, so
                // done never becomes true; a length of 0 is read again on every write.
                if (totalBytes == 0L) {
                    //获得contentLength的值，后续不再调用
                    totalBytes = contentLength();
                }
                //增加当前写入的字节数
                bytesWritten += byteCount;
                //回调
                listener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
            }
        };
    }
}
