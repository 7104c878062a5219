/*
 * Makes sure a symmetric key is in place before a request goes ahead. fetchUrl succeeds at once if
 * HttpContext already holds an SSL token id; otherwise it sets up AES, picks a key URL and posts
 * an empty BaseReq through HttpManager's manager with caching on. A reply with status 0 calls
 * OnNextCallback.onSuccess and any other status calls onFailure, while a transport failure calls
 * fetchUrl again as long as the retry count allows. The retry count lives in the callback, so it
 * carries across the recursive calls.
 */
package com.elvodex.framework.network;

import android.text.TextUtils;

import com.elvodex.framework.network.bean.BaseReq;
import com.elvodex.framework.network.bean.BaseResp;
import com.elvodex.framework.network.security.HttpContext;

/**
 * 专门处理从服务器端获取对称密钥逻辑代码
 */
public class ServerCartManager {

    private static final String TAG = "ServerCartManager";


    //尝试请求获取密钥的最大次数
    public static final int MAX_RETRY = 2;


    /**
     * Created lazily under the class lock by getInstance.
     */
    private static ServerCartManager instance;

    private ServerCartManager() {

    }

    public static synchronized ServerCartManager getInstance() {
        if (null == instance) {
            instance = new ServerCartManager();
        }
        return instance;
    }

    public interface OnNextCallback {
        /**
         * 回调成功
         */
        void onSuccess();

        /**
         * 回调错误
         *
         * @param code    返回对用的错误码
         * @param message 返回对应的错误信息
         */
        void onFailure(int code, String message);

        /**
         * 尝试获取密钥的次数
         */
        void setRetryCount(int retryCount);

        int getRetryCount();

    }


    /**
     * 需要尝试重新获取对应的ssl密钥信息
     *
     * @param nextUrl 尝试重新获取对应的ssl密钥信息对应的url
     * @param urlCallBack 对应的url的请求接口
     * @param callback 结果回调
     */
    public void fetchUrl(final String nextUrl, final IHttpCallBack urlCallBack, final OnNextCallback callback) {

        // With a null callback this shortcut is skipped, so the key is fetched even when a token
        // already exists.
        if (!HttpContext.isSSLTokenIdEmpty() && callback != null) {
            callback.onSuccess();
            return;
        }
        // 1、初始化 AES 加解密
        if (!HttpContext.setup() && callback != null) {
            callback.onFailure(HttpCode.STATUS_NEG1, "AES 初始化失败");
            return;
        }
        final String preUrl;
        // URL choice: nextUrl if non-empty, else the request callback's tag, else failure with
        // -100. The base getTag returns an empty string, so that fallback can yield an empty URL.
        if (!TextUtils.isEmpty(nextUrl)) {
            // 2、首选使用传递的地址
            preUrl = nextUrl;
        } else if (null != urlCallBack) {
            // 3、使用请求现场的url地址
            preUrl = urlCallBack.getTag();
        } else {
            if (callback != null) {
                callback.onFailure(-100, "没有配置加解密url");
            }
            // preUrl is final, so it has to be assigned on this path before returning.
            preUrl = null;
            return;
        }

        //尝试去请求获取密钥信息
        HttpManager.getInstance().getManager().postRequestWithCache(preUrl,new BaseReq(), BaseResp.class, null,new IHttpCallBack() {
            @Override
            public void onSuccess(int errorCode, Object o) {
                // The reply is parsed as BaseResp, so the object is cast back to it; errorCode is
                // the status the manager hands to onSuccess.
                onBaseResp(errorCode,(BaseResp)o);
            }

            public void onBaseResp(int errorCode, BaseResp resultData) {
                // Only STATUS_0 calls onSuccess. Any other code calls onFailure.
                if (errorCode == HttpCode.STATUS_0) {
                    if (callback!=null) {
                        callback.onSuccess();
                    }
                } else if (callback != null) {
                    callback.onFailure(errorCode, "获取密钥失败");
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                //失败时继续尝试获取，使用递归
                if (callback == null) {
                    // Without a callback there is nowhere to count retries, so the failure ends
                    // here unreported.
                    return;
                }
                // Trace with a count starting at 0: failures raise it to 1, 2 and 3, each followed
                // by another request; at 3 it exceeds MAX_RETRY and the failure is reported, so
                // four requests are made in all.
                if (callback.getRetryCount() > MAX_RETRY) {
                    callback.onFailure(errorCode, errorMsg);
                } else {
                    callback.setRetryCount(callback.getRetryCount() + 1);
                    // The recursion repeats the token check and AES setup, so a token that arrived
                    // in the meantime ends the chain with onSuccess.
                    fetchUrl(nextUrl, urlCallBack, callback);
                }
            }

        },true);
    }

}
