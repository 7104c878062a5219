package com.elvodex.framework.network;

/**
 * Single result callback. An errorStatus of 0 means success.
 */
public interface ICommonCallBack<T> {

    /**
     * 请求结果回调
     *
     * @param msg         错误描述信息
     * @param errorStatus 错误状态 0表示成功
     * @param t           返回成功数据
     */
    void onResult(String msg, int errorStatus, T t);

}
