/*
 * Process-wide entry point for HTTP. init builds one shared OkHttpClient with gzip and retry
 * interceptors, 30-second connect and read timeouts and a TLS socket factory, then starts
 * network-change monitoring through a network callback on Lollipop and later or a broadcast
 * receiver before that. getManager lazily wraps that client in an OKHttpManager, so init must run
 * before the first getManager call or the manager is built around a null client. The client and
 * receiver are static and shared by every instance.
 */
package com.elvodex.framework.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import com.elvodex.framework.network.okhttp.OKHttpManager;
import com.elvodex.framework.network.security.GzipRequestInterceptor;
import com.elvodex.framework.network.security.RetryIntercepter;
import com.elvodex.framework.receiver.NetworkStateChangeReceiver;
import com.elvodex.framework.utils.NetworkUtilKotlin;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

/**
 * 网络请求客户端管理类
 */
public class HttpManager<T extends IHttpManager> implements IIHttpManager {

    /**
     * Manager kinds for createManager; only TYPE_1 builds anything.
     */
    protected final static int TYPE_0 = 0;
    protected final static int TYPE_1 = 1;//okhttp具体实现类

    public static final long CONNECT_TIMEOUT = 30 * 1000L;
    public static final long READ_TIMEOUT = 30 * 1000L;
    /**
     * Given to RetryIntercepter in init.
     */
    public static final int MAX_RETRY_COUNT = 3;

    protected static NetworkStateChangeReceiver networkReceiver;
    protected static OkHttpClient okHttpClient;
    /**
     * volatile so that the double-checked getInstance publishes a fully built object to other
     * threads.
     */
    protected static volatile HttpManager instance = null;
    /**
     * Built on the first getManager call and reused after that.
     */
    protected T manager = null;

    @Override
    public Object getManagerObject() {
        return getManager();
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context ctx) {
        // Replaces any earlier client, but a manager created before keeps the old one.
        // Interceptors run in the order added, gzip before retry.
        okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new GzipRequestInterceptor())
                .addInterceptor(new RetryIntercepter(MAX_RETRY_COUNT))
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .sslSocketFactory(createSslSocketFactory()).build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            NetworkUtilKotlin.INSTANCE.registerNetworkCallback();
        else
            registerNetworkReceiver(ctx);
    }

    @Override
    @SuppressLint("TrulyRandom")
    public SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // Null when building the TLS context threw.
        return sSLSocketFactory;
    }

    public T getManager() {
        if (manager == null) {
            // Only TYPE_1 is ever requested, so the manager is always an OKHttpManager.
            createManager(TYPE_1);
        }
        return manager;
    }

    protected void createManager(int type) {
        if (type == TYPE_1) {
            // The cast to T is unchecked; a mismatch with the caller's T surfaces only where the
            // result is used as T.
            manager = (T) new OKHttpManager(okHttpClient);
        }
    }

    @Override
    public void release() {
        if (manager != null) {
            manager.release();
        }
    }


    @Override
    public void registerNetworkReceiver(Context context) {
        // Drops the earlier receiver first so at most one is registered at a time.
        if (networkReceiver != null) {
            unregisterNetworkReceiver(context);
        }
        networkReceiver = new NetworkStateChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            // A failed registration is caught, yet networkReceiver is still kept, so a later
            // unregister attempt is also caught.
            context.registerReceiver(networkReceiver, filter);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public void unregisterNetworkReceiver(Context context) {
        if (networkReceiver != null) {
            try {
                context.unregisterReceiver(networkReceiver);
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
        // Cleared even when unregistering threw, so the next register starts fresh.
        networkReceiver = null;
    }

}
