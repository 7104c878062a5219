/*
 * Lets a request holder expose its HTTP manager and drop a pending call by its tag.
 */
package com.elvodex.framework.network;

public interface IBaseRequest {

    /**
     * 获取httpManager
     */
    @Deprecated
    IHttpManager getHttpManager();

    /**
     * 移除请求
     */
    void evictCall(final String tag);
}
