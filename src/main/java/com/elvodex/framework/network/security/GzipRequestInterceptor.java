/*
 * OkHttp calls intercept for each request. The body is written once through a GzipSink into an
 * in-memory buffer, and a rebuilt request carrying those bytes goes on down the chain.
 */
package com.elvodex.framework.network.security;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Sends request bodies gzip-compressed, marked with "Content-Encoding: gzip". A request without a
 * body, or one that already names its encoding, goes as it is.
 */
public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        RequestBody body = original.body();
        if (body == null || original.header("Content-Encoding") != null) {
            return chain.proceed(original);
        }
        Buffer zipped = new Buffer();
        BufferedSink sink = Okio.buffer(new GzipSink(zipped));
        body.writeTo(sink);
        // close() finishes the gzip stream and writes its trailer; reading the buffer before this
        // would give incomplete data.
        sink.close();
        Request compressed = original.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(original.method(), RequestBody.create(body.contentType(), zipped.readByteString()))
                .build();
        return chain.proceed(compressed);
    }
}
