/*
 * Base HTTP callback that carries statistics fields and splits results: onResult always reports
 * through onFailure, and dispatchSuccess is the route to onSuccess.
 */
package com.elvodex.framework.network;

public abstract class IHttpCallBack<T> extends StatisCallBack<T> implements ICommonCallBack<T> {

    /**
     * desc:网络请求成功后的调用 ,{@link ServerCartManager} 中使用该方法
     *
     * @param errorCode  指定错误状态码
     * @param resultData 解析后的数据
     */
    public abstract void onSuccess(int errorCode, T resultData);

    public abstract void onFailure(String resultErrorMsg, int errorStatus);

    @Override
    public void onResult(String msg, int errorStatus, T t) {
        // Even an errorStatus of 0 reaches onFailure here; success has to come through
        // dispatchSuccess.
        onFailure(msg, errorStatus);
    }

    public void dispatchSuccess(int errorCode, T resultData){
        onSuccess(errorCode, resultData);
    }
}
