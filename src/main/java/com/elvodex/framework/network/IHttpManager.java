/*
 * Contract for the HTTP engine behind HttpManager: requests keyed by code or tag, GET and POST
 * variants with typed parsing and optional caching, raw and map posts, multipart uploads with
 * progress, plain and resumable downloads, and cancellation by tag or by callback. Most methods
 * report through IHttpCallBack or IHttpDownCallBack, and the parse and handle methods are the
 * steps between a raw OkHttp response and those callbacks.
 */
package com.elvodex.framework.network;

import com.elvodex.framework.network.bean.BaseReq;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * HttpManager creates the implementation as an OKHttpManager around its shared client and calls
 * release on it.
 */
public interface IHttpManager {

    /**
     * desc:释放资源
     */
    void release();

    /**
     * desc:code 形式的请求
     */
    <T> void requestByCode(final int code, int cacheMode, final T data, IHttpCallBack urlCallBack);


    /**
     * desc:tag 形式的请求
     * {@link IHttpManager#cancelRequest(String)}
     */
    <T> void  requestWithTag(final int code, String tag, int cacheMode, IHttpCallBack urlCallBack, T data);

    /**
     * desc:通过tag取消请求
     */
    void cancelRequest(final String tag);

    /**
     * desc:get正常请求
     */
    void getRequest(String url,int cacheMode, int code, IHttpCallBack urlCallBack);

    /**
     * desc:下载文件
     *
     * @param downUrl 下载的地址
     */
    void download(final String downUrl, IHttpDownCallBack urlCallBack);


    <T> void postRequest(final String url, final BaseReq baseBean, final Class<T> tClass, IHttpCallBack callBack);

    /**
     * desc:post语法糖,带解析类型
     */
    <T> void postRequestWithType(final String url, final BaseReq baseBean, final Class<T> tClass, final Type type, IHttpCallBack callBack);

    <T> void postRequestWithCache(final String url, final BaseReq mBaseBean, final Class<T> tClass, final Type type, final IHttpCallBack urlCallBack, boolean needCache);

    /**
     * desc:GET请求json解析的语法糖
     */
    <T> void getRequestClass(String url, Class<T> tClass, final IHttpCallBack urlCallBack, boolean panicOnExe);


    /**
     * desc:正常请求
     */
    void postRaw(String url, String json, String mediaType);


    /**
     * desc:上传文件
     */
    <T> void uploadFiles(final String defaultUrl, List<HttpFormDataParams> paramsList, final Class<T> tClass, final IHttpCallBack urlCallBack, IProgressRequestListener progressListener, boolean needUpLoad);

    /**
     * desc:提交Map字段到服务端
     */
    void postMapWithRetry(final String defaultUrl, final Map<Object, Object> postParams, IHttpCallBack urlCallBack, boolean needUpLoad, final int retryCount);

    /**
     * Unlike postMapWithRetry, it takes String keys and values and an isPage flag instead of a
     * retry count.
     */
    void postMap(final String defaultUrl, final Map<String, String> postParams, IHttpCallBack urlCallBack, boolean needUpLoad, boolean isPage);

    /**
     * desc:解析参数
     */
    <T> void parseResponse(Call call, int code, String data, Class<T> tClass, final IHttpCallBack urlCallBack);


    /**
     * desc:参数为Type 格式的解析
     */
    <T> void parseResponseWithType(Call call, int code, String data, Class<T> tClass, final Type type, final IHttpCallBack urlCallBack);


    /**
     * desc:处理返回结果
     */
    void handleResponse(Call call, Response response, final IHttpCallBack urlCallBack, boolean needCache, int code);


    /**
     * desc:处理返回结果，可重试
     */
    void handleResponseWithRetry(Call call, Response response, final IHttpCallBack urlCallBack, boolean canRetr, boolean needCache, int code);

    /**
     * desc:移除回调方法，{@link ICommonCallBack }
     */
    boolean cancelCallback(ICommonCallBack retrofitInterface);


    /**
     * desc:断点下载
     *
     * @param url        下载URL
     * @param urlCallBack {@link IHttpDownCallBack }
     */
    void downloadWithResume(String url, IHttpDownCallBack urlCallBack);

}
