/*
 * Lifecycle contract for an HTTP client holder: initialise with a context, build the TLS socket
 * factory, register or unregister network-change monitoring, release resources, and expose the
 * underlying request manager as T.
 */
package com.elvodex.framework.network;

import android.content.Context;

import javax.net.ssl.SSLSocketFactory;

public interface IIHttpManager<T> {


    /**
     * 初始化
     */
    void init(Context context);

    SSLSocketFactory createSslSocketFactory();

    /**
     * 注册网络变化广播
     */
    void registerNetworkReceiver(Context context);

    /**
     * 反注册网络变化广播
     */
    void unregisterNetworkReceiver(Context context);

    /**
     * 释放资源
     */
    void release();


    /**
     * 获取当前Request的对象
     */
    T getManagerObject();
}
