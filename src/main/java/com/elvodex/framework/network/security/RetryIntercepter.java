package com.elvodex.framework.network.security;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again, up to maxRetry more times, while it fails on the network or the server
 * answers with a 5xx status. The last failure or answer is what the caller gets.
 */
public class RetryIntercepter implements Interceptor {
    private final int maxRetry;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retry = 0;
        while (true) {
            try {
                Response response = chain.proceed(request);
                if (response.code() < 500 || retry >= maxRetry) {
                    return response;
                }
                response.close();
            } catch (IOException e) {
                if (retry >= maxRetry || chain.call().isCanceled()) {
                    throw e;
                }
            }
            retry++;
        }
    }
}
