/*
 * Runs HTTP work for the app on OkHttp: JSON posts, form-map posts with optional request
 * encryption, GET requests, multipart uploads and file downloads, all sent with enqueue so results
 * arrive on OkHttp callback threads. Each public request first calls cancelCallback to check
 * connectivity, then may refuse a URL that already has a live Call, registers the new Call in
 * runningCalls under its URL and removes it again in both OkHttp callbacks. Responses are parsed
 * with JsonUtil and routed to requestByCode for success or to requestWithTag or getRequest for
 * failure. Each of these fills the callback's statistic fields first and then posts the final
 * callback invocation through ThreadManager. Downloads are streamed into PathUtil's download
 * directory with progress reports, and downloadWithResume also decrypts and unzips the result.
 */
package com.elvodex.framework.network.okhttp;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.talvinia.ppjidailogutil.PPLogUtil;
import com.elvodex.framework.IOUtil;
import com.elvodex.framework.ThreadManager;
import com.elvodex.framework.bean.UploadBaseResp;
import com.elvodex.framework.network.HttpCode;
import com.elvodex.framework.network.HttpFormDataParams;
import com.elvodex.framework.network.ICommonCallBack;
import com.elvodex.framework.network.IHttpCallBack;
import com.elvodex.framework.network.IHttpDownCallBack;
import com.elvodex.framework.network.IHttpManager;
import com.elvodex.framework.network.IProgressRequestListener;
import com.elvodex.framework.network.bean.BaseReq;
import com.elvodex.framework.network.bean.BaseSeaResp;
import com.elvodex.framework.network.security.HttpContext;
import com.elvodex.framework.network.security.RetryIntercepter;
import com.elvodex.framework.utils.FileUtil;
import com.elvodex.framework.utils.FormatUtil;
import com.elvodex.framework.utils.JsonUtil;
import com.elvodex.framework.utils.NetworkUtilKotlin;
import com.elvodex.framework.utils.PathUtil;
import com.elvodex.framework.utils.ResourceUtil;
import com.elvodex.framework.utils.StringUtil;
import com.elvodex.framework.utils.Zip2Utils;
import com.elvodex.frameworkmodule.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OKHttpManager implements IHttpManager {

    protected static final String TAG = "OKHttpManager";

    /**
     * Injected client used for GET, JSON and map posts and downloads; uploadFiles builds its own
     * client instead, and release evicts only this client's connection pool.
     */
    private OkHttpClient client;

    public OKHttpManager(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Content type given to every POST body built here, including bodies already transformed by
     * HttpContext.checkRequest.
     */
    protected static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Values for the businessResultType argument of handleResponseWithRetry: NONE validates the
     * body and then drops it, SEA parses a BaseSeaResp envelope, and RAW passes the body string to
     * onSuccess unchanged.
     */
    public static final int RESULT_TYPE_NONE = 0, RESULT_TYPE_SEA = 1, RESULT_TYPE_RAW = 2;

    /**
     * Keyed by URL, so at most one tracked Call exists per URL and a second put for the same URL
     * replaces the first entry. It is synchronized because callers add entries while OkHttp
     * callback threads remove them.
     */
    private Map<String, Call> runningCalls = Collections.synchronizedMap(new HashMap<>());

    /**
     * Instance state overwritten by every writeResponseToFile call with the response's declared
     * content length; it is the divisor of the progress percentage.
     */
    private long totalBytes = 0;

    /**
     * Holds the result of the most recent cancelCallback check.
     */
    private boolean networkAvailable = true;

    /**
     * True only when the map holds a non-null Call for the URL that has not been canceled. Because
     * both OkHttp callbacks remove their entry, a finished request no longer counts. Any exception
     * is logged and treated as not running.
     */
    private boolean isRequestRunning(String url) {
        try {
            if (this.runningCalls != null && this.runningCalls.containsKey(url))
                return this.runningCalls.get(url) != null && !this.runningCalls.get(url).isCanceled();
            return false;
        } catch (Exception e) {
            PPLogUtil.logError(TAG, e.getMessage(), e);
        }
        return false;
    }

    // Checks the network state and reports the failure to the callback when offline.
    @Override
    public boolean cancelCallback(ICommonCallBack callback) {
        networkAvailable = NetworkUtilKotlin.INSTANCE.isNetworkConnected();
        if (!networkAvailable) {
            if (callback instanceof IHttpCallBack) {
                // IHttpCallBack receivers get code -2 with business type 0 through requestWithTag,
                // which dispatches on ThreadManager. Download callbacks get onFailure called
                // directly on the calling thread, and any other callback type receives only the
                // false return.
                requestWithTag(-2, "网络异常，请检查是否连接网络", 0, ((IHttpCallBack) callback), null);
            } else if (callback instanceof IHttpDownCallBack) {
                ((IHttpDownCallBack) callback).onFailure("网络异常，请检查是否连接网络", -2);
            }
        }
        // Every request method returns early on false, so no Call is created while offline.
        return networkAvailable;
    }

    @Override
    public <T> void parseResponseWithType(Call call, final int responseCode, String responseStr, final Class<T> cls, Type type, final IHttpCallBack callBack) {
        // A null body, which is what remains when reading the body threw in onResponse, is treated
        // the same as an empty one and reported as -200 with business type 4 instead of being
        // parsed.
        if (TextUtils.isEmpty(responseStr)) {
            requestWithTag(-200, ResourceUtil.getString(R.string.common_error_data), 4,
                    callBack, null);
            return;
        }
        // getRequestClass passes a null type and postMap passes String.class with a
        // TypeToken<String>. Whatever JsonUtil returns, including null, is then reported as a
        // success.
        T results = JsonUtil.getInstance().fromJsonWithType(responseStr, cls, type);
        // responseCode is the HTTP status. In the GET and JSON-post paths it is always 200 here,
        // because any other status returns earlier; postMap does not check the status, so any code
        // can arrive.
        requestByCode(responseCode, 5, results, callBack);
    }

    @Override
    public void postRaw(String currentUrl, String post, String response) {
        try {
            // Used only as a log of URL, request and response. Both are run through
            // FormatUtil.formatJson, and any exception from that is caught so that logging cannot
            // interrupt the request flow.
            PPLogUtil.log(TAG, "currentUrl = " + currentUrl + "\npost = " + FormatUtil.formatJson(post) + "\n respose= " + FormatUtil.formatJson(response) + "\n");
        } catch (Exception e) {
            PPLogUtil.logError(TAG, e.getMessage(), e);
        }
    }

    @Override
    public <T> void postRequest(String url, BaseReq req, final Class<T> cls, IHttpCallBack callBack) {
        // Passes cancelChecked as true, so a second post to a URL that is still in flight is
        // refused with -203 instead of being sent.
        postRequestWithCache(url, req, cls, null, callBack, true);
    }

    @Override
    public <T> void postRequestWithType(String url, BaseReq req, Class<T> cls, Type type, IHttpCallBack callBack) {
        postRequestWithCache(url, req, cls, type, callBack, true);
    }

    @Override
    public <T> void getRequestClass(final String url, final Class<T> cls, final IHttpCallBack callBack, boolean cancelChecked) {
        // The statistic id is set before the network check, so even the offline report carries the
        // URL.
        callBack.setStatisId(url);
        // cancelCallback has already reported the offline failure to the callback, so this branch
        // only logs.
        if (!cancelCallback(callBack)) {
            postRaw(url, "", "check network  false");
            return;
        }

        // A duplicate GET is only logged; unlike the post methods, the callback receives no -203
        // report here.
        if (cancelChecked && isRequestRunning(url)) {
            postRaw(url, "", "check network  false");
            return;
        }

        String currentUrl = url;
        PPLogUtil.log(TAG, "###begin get:" + "currentUrl=" + currentUrl);
        Request request = new Request.Builder().url(currentUrl).build();
        final Call okHttpCall = this.client.newCall(request);
        // The Call is registered before enqueue so that isRequestRunning and cancelRequest can see
        // it while it is in flight.
        this.runningCalls.put(url, okHttpCall);
        okHttpCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // The entry is removed before any reporting, which frees the URL for the next
                // request.
                runningCalls.remove(url);
                postRaw(url, "", e.getMessage());
                // HttpCode.toErrorCode turns the IOException into the error code, and
                // HttpCode.ERROR_NETWORK_CODE is passed as the business type.
                requestWithTag(HttpCode.toErrorCode(e), e.toString(), HttpCode.ERROR_NETWORK_CODE, callBack, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                runningCalls.remove(url);

                // For a non-200 status, the status itself becomes the error code with business
                // type 3, and the body is never read.
                if (response.code() != 200) {
                    postRaw(url, "", "response code " + response.code());
                    requestWithTag(response.code(), ResourceUtil.getString(R.string.common_error_data),
                            3, callBack, null);
                    return;
                }
                String responseStr = null;
                try {
                    // string() reads the whole body. If it throws, responseStr stays null and
                    // parseResponseWithType reports -200.
                    responseStr = response.body().string();
                } catch (IOException e) {
                    PPLogUtil.logError(TAG, e.getMessage(), e);
                }
                postRaw(url, "", responseStr);
                parseResponseWithType(call, response.code(), responseStr, cls, null, callBack);
            }
        });
    }

    @Override
    public <T> void postRequestWithCache(final String url, BaseReq req, final Class<T> cls, final Type type, final IHttpCallBack callBack, boolean cancelChecked) {
        callBack.setStatisId(url);
        if (!cancelCallback(callBack))
            return;
        if (cancelChecked && isRequestRunning(url)) {
            postRaw(url, "", "check network  false");
            // The empty message makes requestWithTag take the HttpCode.getErrorMessage branch for
            // -203.
            requestWithTag(-203, "", 1, callBack, null);
            return;
        }
        final String currentUrl = url;
        // The serial number and serialized body are recorded on the callback before the emptiness
        // check, so a rejected request still carries them.
        final String content = JsonUtil.getInstance().toJson(req);
        callBack.setStatisAction(req.getSerialNo());
        callBack.setStatisPage(content);
        // An empty serialization of req is reported as -101 with business type 1, and no Call is
        // created.
        if (TextUtils.isEmpty(content)) {
            requestWithTag(-101, ResourceUtil.getString(R.string.common_request_params_format_error), 1, callBack, null);
            postRaw(url, "", "content is empty");
            return;
        }
        PPLogUtil.log(TAG, "###begin post:" + "currentUrl=" + currentUrl);
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, content);
        Request.Builder builder = new Request.Builder().url(currentUrl).post(body);
        Request request = builder.build();
        // The request is rebuilt to add the two headers; postMap and postMapWithRetry add the same
        // pair in the same way.
        request = request.newBuilder().addHeader("security", "true").addHeader("X-Protocol-Version", "true").build();

        final Call okHttpCall = this.client.newCall(request);
        this.runningCalls.put(url, okHttpCall);
        okHttpCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                runningCalls.remove(url);
                postRaw(url, content, e.getMessage());
                requestWithTag(HttpCode.toErrorCode(e), e.getMessage(), HttpCode.ERROR_NETWORK_CODE, callBack, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                runningCalls.remove(url);

                if (response.code() != 200) {
                    postRaw(url, content, "response code " + response.code());
                    requestWithTag(response.code(), ResourceUtil.getString(R.string.common_error_data), 3, callBack, null);
                    return;
                }
                String responseStr = null;
                try {
                    responseStr = response.body().string();
                } catch (IOException e) {
                    PPLogUtil.logError(TAG, e.getMessage(), e);
                }
                postRaw(url, content, responseStr);
                parseResponseWithType(call, response.code(), responseStr, cls, type, callBack);
            }
        });
    }

    @Override
    public <T> void requestByCode(int errorCode, int businessResultType, final T result, IHttpCallBack callBack) {
        // The success statistics are written as name "1", source "1", value set to the business
        // type and extra "200". mergeFrom is then called with the callback itself after all fields
        // are set.
        callBack.setStatisName("1");
        callBack.setStatisSource("1");
        callBack.setStatisValue(String.valueOf(businessResultType));
        callBack.setStatisExtra("200");
        callBack.mergeFrom(callBack);
        // Copied into a final local because the anonymous Runnable cannot capture the non-final
        // parameter. dispatchSuccess receives this code as its first argument.
        final int errorCodeCopy = errorCode;
        ThreadManager.postRunnable(2, new Runnable() {
            @Override
            public void run() {
                callBack.dispatchSuccess(errorCodeCopy, result);
            }
        });
    }

    @Override
    public <T> void requestWithTag(final int errorCode, String msg, int businessResultType, final IHttpCallBack callBack, T result) {
        // The failure statistics are written as name and source "0", value set to the business
        // type, extra set to the original code and type set to the original message. These are
        // recorded before the message translation below.
        callBack.setStatisName("0");
        callBack.setStatisSource("0");
        callBack.setStatisValue(String.valueOf(businessResultType));
        callBack.setStatisExtra(String.valueOf(errorCode));
        callBack.setStatisType(msg);
        callBack.mergeFrom(callBack);
        final String errorMsg = msg;
        final T finalResult = result;
        ThreadManager.postRunnable(2, new Runnable() {
            @Override
            public void run() {
                String msg = errorMsg;
                int code = errorCode;
                // Any message containing "Failed to connect to" is replaced by the generic
                // common_error_data text with code -3; the startsWith test is already covered by
                // contains. For example, (network code, "Failed to connect to some host") becomes
                // (-3, common_error_data). Every other message goes through
                // HttpCode.getErrorMessage with the original code.
                if (!TextUtils.isEmpty(msg)
                        && (msg.startsWith("Failed to connect to") || msg.contains("Failed to connect to"))) {
                    msg = ResourceUtil.getString(R.string.common_error_data);
                    code = -3;
                } else {
                    msg = HttpCode.getErrorMessage(errorCode, msg);
                }
                // The callback gets the translated message and code through onResult, while the
                // statistics recorded above keep the untranslated values.
                callBack.onResult(msg, code, finalResult);
            }
        });
    }

    @Override
    public void postMapWithRetry(String url, Map<Object, Object> params, final IHttpCallBack callBack, boolean cancelChecked, int businessResultType) {
        callBack.setStatisId(url);
        // The running check here does not depend on cancelChecked, and both refusals end in -203.
        // An offline IHttpCallBack therefore receives the -2 report from cancelCallback followed
        // by this -203 report.
        if (!cancelCallback(callBack) || isRequestRunning(url)) {
            postRaw(url, "", "check network  false");
            requestWithTag(-203, "", 1, callBack, null);
            return;
        }
        final String currentUrl = url;
        final String content = JsonUtil.getInstance().toJson(params);
        // The serialNo value is cast to String, so the params map must hold a String (or nothing)
        // under that key.
        callBack.setStatisAction((String) params.get("serialNo"));
        callBack.setStatisPage(content);
        // An empty serialization is reported as -101 with the generic data error text.
        if (StringUtil.isEmpty(content)) {
            requestWithTag(-101, ResourceUtil.getString(R.string.common_error_data), 1, callBack, null);
            postRaw(url, "", "content is empty");
            return;
        }
        PPLogUtil.log(TAG, "postToServer currentUrl = " + currentUrl + " content = " + content);
        if (StringUtil.isEmpty(content)) {
            requestWithTag(-102, ResourceUtil.getString(R.string.common_error_data), 1, callBack, null);
            return;
        }

        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, content);
        Request.Builder builder = new Request.Builder().url(currentUrl).post(body);
        Request request = builder.build();

        request = request.newBuilder().addHeader("security", "true").addHeader("X-Protocol-Version", "true").build();

        final Call okHttpCall = this.client.newCall(request);
        final String finalContent = content;
        this.runningCalls.put(currentUrl, okHttpCall);
        okHttpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runningCalls.remove(currentUrl);
                postRaw(currentUrl, finalContent, e.getMessage());
                requestWithTag(HttpCode.toErrorCode(e), e.getMessage(), HttpCode.ERROR_NETWORK_CODE, callBack, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                runningCalls.remove(currentUrl);
                // Only the status code is logged here; the body is read later inside
                // handleResponseWithRetry.
                postRaw(currentUrl, finalContent, "response code " + response.code());
                // handleResponse forwards to handleResponseWithRetry with needRetry false, and
                // businessResultType decides how the body is delivered.
                handleResponse(call, response, callBack, cancelChecked, businessResultType);
            }
        });
    }

    @Override
    public void postMap(String url, Map<String, String> params, final IHttpCallBack callBack, boolean needEncrypt, boolean cancelChecked) {
        callBack.setStatisId(url);
        if (!cancelCallback(callBack))
            return;
        if (cancelChecked && isRequestRunning(url)) {
            postRaw(url, "", "check network  false");
            requestWithTag(-203, "", 1, callBack, null);
            return;
        }

        final String currentUrl = url;
        String content = JsonUtil.getInstance().toJson(params);
        // If the map has no "serialNo" entry, the statistic action is recorded as null.
        callBack.setStatisAction(params.get("serialNo"));
        callBack.setStatisPage(content);

        // An empty serialization is reported as -101. The later check reports -102, which
        // separates an empty input from an empty result of encryption.
        if (StringUtil.isEmpty(content)) {
            requestWithTag(-101, ResourceUtil.getString(R.string.common_error_data), 1, callBack, null);
            return;
        }

        PPLogUtil.log(TAG, "postToServer currentUrl = " + currentUrl + " content = " + content);
        if (needEncrypt) {
            // The plain JSON is replaced by HttpContext.checkRequest's output, and that output is
            // what is sent and logged as finalContent.
            content = HttpContext.checkRequest(content);
        }
        final String finalContent = content;
        PPLogUtil.log(TAG, "postToServer currentUrl = " + currentUrl + " content = " + finalContent);

        // Catches an empty result from HttpContext.checkRequest, reported as -102 with business
        // type 1.
        if (StringUtil.isEmpty(finalContent)) {
            requestWithTag(-102, ResourceUtil.getString(R.string.common_error_data), 1, callBack, null);
            return;
        }

        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, finalContent);
        Request.Builder builder = new Request.Builder().url(currentUrl).post(body);
        Request request = builder.build();

        request = request.newBuilder().addHeader("security", "true").addHeader("X-Protocol-Version", "true").build();

        final Call okHttpCall = this.client.newCall(request);
        this.runningCalls.put(currentUrl, okHttpCall);
        okHttpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runningCalls.remove(currentUrl);
                // This failure path skips postRaw, so network failures of map posts are not logged
                // here.
                requestWithTag(HttpCode.toErrorCode(e), e.getMessage(), HttpCode.ERROR_NETWORK_CODE, callBack, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // No status check happens here, so the body of any HTTP status is logged and
                // parsed as a String and then reaches requestByCode with that status code.
                runningCalls.remove(currentUrl);
                String responseStr = null;
                try {
                    responseStr = response.body().string();
                } catch (IOException e) {
                    PPLogUtil.logError(TAG, e.getMessage(), e);
                }
                postRaw(currentUrl, finalContent, responseStr);
                // The empty anonymous TypeToken subclass captures the String type for
                // JsonUtil.fromJsonWithType.
                parseResponseWithType(call, response.code(), responseStr, String.class, new TypeToken<String>() {
                }.getType(), callBack);
            }
        });
    }

    @Override
    public <T> void uploadFiles(final String url, List<HttpFormDataParams> params, final Class<T> cls, final IHttpCallBack callBack, IProgressRequestListener progressRequestListener, boolean isCancelChecked) {
        // Every report needs the callback, so a null callback makes the call a silent no-op.
        if (callBack == null)
            return;

        callBack.setStatisId(url);

        if (StringUtil.isEmpty(url)) {
            // Unlike the other failures, this onFailure is called directly on the caller's thread
            // rather than posted through ThreadManager.
            callBack.onFailure(ResourceUtil.getString(R.string.common_empty_request_url), -51);
            return;
        }
        if (!cancelCallback(callBack))
            return;
        if (isCancelChecked && isRequestRunning(url)) {
            // A duplicate upload is refused with onFailure("", -8), called directly.
            callBack.onFailure("", -8);
            return;
        }

        // A fresh client is created for each upload, so the injected client's settings and
        // connection pool are not used here.
        OkHttpClient client = new OkHttpClient();
        final RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // Parameters without a name are skipped. Parts with a body use addFormDataPart(name,
        // filename, body), so getValue becomes the part's file name; all other parameters become
        // plain text fields.
        for (HttpFormDataParams p : params) {
            if (StringUtil.isEmpty(p.getName()))
                continue;
            if (p.getBody() == null) {
                builder.addFormDataPart(p.getName(), p.getValue());
            } else {
                builder.addFormDataPart(p.getName(), p.getValue(), p.getBody());
            }
        }
        requestBody = builder.build();

        final Request.Builder reqBuild = new Request.Builder()
                .url(url)
                .post(requestBody);
        Request request = reqBuild.build();
        // Uploads get a 500-second write timeout and 30-second connect and read timeouts, and a
        // RetryIntercepter constructed with 3 is added to the chain.
        final Call okHttpCall = client.newBuilder()
                .writeTimeout(500, TimeUnit.SECONDS)
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .addInterceptor(new RetryIntercepter(3))
                .build()
                .newCall(request);

        this.runningCalls.put(url, okHttpCall);
        okHttpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runningCalls.remove(url);
                postRaw(url, "", "e.getMessage() = " + e.getMessage() + "    HttpCode.ERROR_CODE_UPLOAD = " + HttpCode.ERROR_CODE_UPLOAD + "  HttpCode.ERROR_NETWORK_CODE = " + HttpCode.ERROR_NETWORK_CODE);
                PPLogUtil.log("UploadManager  ", "e.getMessage() = " + e.getMessage() + "    HttpCode.ERROR_CODE_UPLOAD = " + HttpCode.ERROR_CODE_UPLOAD + "  HttpCode.ERROR_NETWORK_CODE = " + HttpCode.ERROR_NETWORK_CODE);
                // Upload failures go through getRequest, which calls onFailure, instead of
                // requestWithTag. The error code is HttpCode.ERROR_CODE_UPLOAD and the business
                // type is HttpCode.ERROR_NETWORK_CODE.
                getRequest(e.getMessage(), HttpCode.ERROR_CODE_UPLOAD, HttpCode.ERROR_NETWORK_CODE, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runningCalls.remove(url);
                // An exception from reading the body is only printed, and the callback receives
                // nothing from this path; parseResponse catches its own exceptions separately.
                try {
                    if (response.code() != 200) {
                        postRaw(url, "", "code:" + response.code());
                        // A non-200 upload reply is reported with a fixed message, the HTTP status
                        // as the code and business type 3.
                        getRequest("网络异常，请重试", response.code(), 3, callBack);
                        return;
                    }

                    String responseStr = response.body().string();

                    postRaw(url, "", responseStr);
                    parseResponse(call, response.code(), responseStr, cls, callBack);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void parseResponse(Call call, final int responseCode, String responseStr, final Class<T> cls, final IHttpCallBack callBack) {
        try {
            // The upload reply is read as an UploadBaseResp envelope, whose status, code and
            // content fields drive the branches below.
            UploadBaseResp respBase = JsonUtil.getInstance().fromJson(responseStr, UploadBaseResp.class);

            // A null parse result, for example from an empty body, is reported as -201 with
            // business type 4.
            if (null == respBase) {
                requestWithTag(-201, ResourceUtil.getString(R.string.common_error_data), 4,
                        callBack, null);
                return;
            }
            // A non-zero envelope status becomes the failure message as text, with the HTTP code
            // as the error code. For example, status 5 on an HTTP 200 reply gives onFailure("5",
            // 200).
            if (respBase.getStatus() != 0) {
                getRequest(String.valueOf(respBase.getStatus()), responseCode, 4, callBack);
                return;
            }
            String content = "";
            // A String content is used as-is, and any other content is re-serialized to JSON so it
            // can be parsed into cls. An empty string or the literal "null" leaves results null
            // and is still reported as a success.
            if (respBase.getContent() instanceof String) {
                content = respBase.getContent().toString();
            } else {
                content = JsonUtil.getInstance().toJson(respBase.getContent());
            }
            T results = null;
            if (!TextUtils.isEmpty(content) && !content.equals("null"))
                results = JsonUtil.getInstance().fromJson(content, cls);

            callBack.setStatisCategory(content);
            // The success code comes from the envelope's getCode, not from the HTTP status.
            requestByCode(respBase.getCode(), 5, results, callBack);
        } catch (Exception e) {
            PPLogUtil.logException(TAG, e, e.getMessage());
            String errorMsg = e.getMessage();
            int errorCode = -200;
            getRequest(errorMsg, errorCode, 4, callBack);
        }

    }

    @Override
    public void getRequest(String errorMsg, int errorCode, int businessResultType, IHttpCallBack callBack) {
        // Statistics are recorded here as name set to the error code, type set to the message, and
        // value and extra both set to the business type. Unlike requestWithTag, the message is not
        // translated and the callback's onFailure is used instead of onResult.
        callBack.setStatisName(String.valueOf(errorCode));
        callBack.setStatisType(errorMsg);
        callBack.setStatisValue(String.valueOf(businessResultType));
        callBack.setStatisExtra(String.valueOf(businessResultType));

        callBack.mergeFrom(callBack);
        final String errorMsgCopy = errorMsg;
        final int errorCodeCopy = errorCode;
        ThreadManager.postRunnable(2, new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(errorMsgCopy, errorCodeCopy);
            }
        });
    }

    @Override
    public void handleResponse(Call call, Response response, IHttpCallBack callBack, boolean cancelCheck, int businessResultType) {
        handleResponseWithRetry(call, response, callBack, cancelCheck, false, businessResultType);
    }

    @Override
    public void handleResponseWithRetry(Call call, Response response, IHttpCallBack callBack, boolean cancelCheck, boolean needRetry, int businessResultType) {
        // A non-200 status is reported with that status as the code and business type 3, and the
        // body is left unread.
        if (response.code() != 200) {
            requestWithTag(response.code(), ResourceUtil.getString(R.string.common_error_data), 3,
                    callBack, null);
            return;
        }
        String jsonResponse = null;
        try {
            jsonResponse = response.body().string();
        } catch (IOException e) {
            PPLogUtil.logError(TAG, e.getMessage(), e);
        }

        // A body that is empty or could not be read is reported as -200 with business type 4,
        // whatever the result type.
        if (TextUtils.isEmpty(jsonResponse)) {
            requestWithTag(-200, ResourceUtil.getString(R.string.common_error_data),
                    4, callBack, null);
            return;
        }
        // With RESULT_TYPE_NONE the body has already been consumed and validated, and the callback
        // receives nothing further.
        if (businessResultType == RESULT_TYPE_NONE) {
            return;
        } else if (businessResultType == RESULT_TYPE_RAW) {
            // These success statistics are recorded before posting, and onSuccess then receives 0
            // and the untouched body string.
            callBack.setStatisName("1");
            callBack.setStatisSource("1");
            callBack.setStatisValue(String.valueOf(5));
            callBack.setStatisExtra("200");
            callBack.mergeFrom(callBack);
            final String jsonResponseCopy = jsonResponse;
            ThreadManager.postRunnable(2, new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(0, jsonResponseCopy);
                }
            });
            return;
        } else if (businessResultType == RESULT_TYPE_SEA) {
            try {
                BaseSeaResp seaResp = JsonUtil.getInstance().fromJson(jsonResponse, BaseSeaResp.class);
                // A null parse result records failure statistics with extra "-1" and value 4, then
                // calls onFailure("jsonResponse", -1) directly on the OkHttp thread instead of
                // posting it.
                if (null == seaResp) {
                    callBack.setStatisName("0");
                    callBack.setStatisType(jsonResponse);
                    callBack.setStatisSource("0");
                    callBack.setStatisExtra("-1");
                    callBack.setStatisValue(String.valueOf(4));
                    callBack.setStatisCategory(jsonResponse);
                    callBack.mergeFrom(callBack);
                    callBack.onFailure("jsonResponse", -1);
                } else {
                    // The envelope's component1() value decides the branch: zero leads to
                    // onSuccess with the parsed envelope, and anything else leads to
                    // onFailure(component2(), component1()).
                    if (seaResp.component1() == 0) {
                        final BaseSeaResp seaRespCopy = seaResp;
                        final String jsonResponseCopy = jsonResponse;
                        ThreadManager.postRunnable(2, new Runnable() {
                            @Override
                            public void run() {
                                // In both envelope branches the statistics are written inside the
                                // posted Runnable, unlike the RAW branch, which writes them before
                                // posting.
                                callBack.setStatisName("1");
                                callBack.setStatisType(seaRespCopy.getMessage());
                                callBack.setStatisSource("1");
                                callBack.setStatisExtra(String.valueOf(seaRespCopy.getStatus()));
                                callBack.setStatisValue(String.valueOf(5));
                                callBack.setStatisCategory(jsonResponseCopy);
                                callBack.mergeFrom(callBack);
                                callBack.onSuccess(seaRespCopy.component1(), seaRespCopy);
                            }
                        });
                        return;
                    } else {
                        final BaseSeaResp seaRespCopy = seaResp;
                        final String jsonResponseCopy = jsonResponse;
                        ThreadManager.postRunnable(2, new Runnable() {
                            @Override
                            public void run() {
                                callBack.setStatisName("0");
                                callBack.setStatisType(seaRespCopy.getMessage());
                                callBack.setStatisSource("0");
                                callBack.setStatisExtra(String.valueOf(seaRespCopy.getStatus()));
                                callBack.setStatisValue(String.valueOf(4));
                                callBack.setStatisCategory(jsonResponseCopy);
                                callBack.mergeFrom(callBack);
                                callBack.onFailure(seaRespCopy.component2(), seaRespCopy.component1());
                            }
                        });
                        return;
                    }
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        return;
    }

    @Override
    public void download(final String url, final IHttpDownCallBack callback) {
        callback.setStatisId(url);
        if (!cancelCallback(callback))
            return;
        // A download of a URL already in flight returns silently without notifying the callback.
        if (isRequestRunning(url))
            return;
        String currentUrl = url;
        Request request = new Request.Builder().url(currentUrl).build();
        final Call okHttpCall = this.client.newCall(request);
        this.runningCalls.put(url, okHttpCall);
        okHttpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runningCalls.remove(url);
                notifyFailure(callback, ResourceUtil.getString(R.string.common_download_failed), -6);
            }

            @Override
            public void onResponse(Call call, Response response) {
                runningCalls.remove(url);
                if (!response.isSuccessful()) {
                    // The unread body is closed explicitly before the -6 failure is reported,
                    // because nothing else consumes it.
                    response.close();
                    notifyFailure(callback, ResourceUtil.getString(R.string.common_download_failed), -6);
                    return;
                }
                String path = PathUtil.getInstance().getDownloadDir();
                // The file name comes from the URL, and FileOutputStream overwrites any existing
                // file of the same name in the download directory.
                File destinationFile = new File(path, FileUtil.getFileNameFromPath(url));
                boolean writeToFile = writeResponseToFile(destinationFile, response.body(), callback);
                if (writeToFile) {
                    // Success statistics are recorded before notifyFileReady posts onSuccess with
                    // the written file.
                    callback.setStatisSource("1");
                    callback.setStatisName("1");
                    callback.setStatisValue(String.valueOf(5));
                    callback.setStatisExtra("200");
                    callback.mergeFrom(callback);
                    notifyFileReady(destinationFile, callback);
                } else {
                    notifyFailure(callback, ResourceUtil.getString(R.string.common_download_failed), -6);
                }
            }
        });
    }

    // The downloaded file is encrypted: it is saved, decrypted and then unzipped.
    @Override
    public void downloadWithResume(final String url, final IHttpDownCallBack callBack) {
        callBack.setStatisId(url);
        if (!cancelCallback(callBack))
            return;
        if (isRequestRunning(url))
            return;
        String currentUrl = url;
        Request request = new Request.Builder().url(currentUrl).build();
        final Call okHttpCall = this.client.newCall(request);
        this.runningCalls.put(url, okHttpCall);
        okHttpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runningCalls.remove(url);
                notifyFailure(callBack, ResourceUtil.getString(R.string.common_download_failed), -6);
            }

            @Override
            public void onResponse(Call call, Response response) {
                runningCalls.remove(url);
                // files[0] is the decrypted archive named as in the URL, and files[1] is the raw
                // download named with the first character dropped. For example, a URL ending in
                // "/xdata.zip" gives files[0] "xdata.zip" and files[1] "data.zip". The name must
                // be longer than one character for either file to be set. After unzipping,
                // files[1] is reused for the first extracted file.
                final File[] files = new File[2];
                String savePath = PathUtil.getInstance().getDownloadDir();
                String fileName = url.substring(url.lastIndexOf(File.separator) + 1);
                if (!TextUtils.isEmpty(fileName) && fileName.length() > 1) {
                    files[0] = new File(savePath, fileName);
                    files[1] = new File(savePath, fileName.substring(1));
                }
                boolean writeToFile = writeResponseToFile(files[1], response.body(), callBack);
                if (writeToFile) {
                    // The raw file is decrypted into files[0]. The encrypted temporary file is
                    // then deleted whether decryption succeeded or not, before the result is
                    // checked.
                    boolean decrypt = HttpContext.AESDecrypt(files[1], files[0], true);
                    FileUtil.deleteFile(files[1]);
                    if (!decrypt) {
                        notifyFailure(callBack, ResourceUtil.getString(R.string.common_decrypt_failed), -9);
                        return;
                    }
                    try {
                        // The archive is unzipped into the download directory and only the first
                        // extracted entry is kept as the result. A null or empty result is turned
                        // into an IOException so that it takes the -7 path.
                        File[] unzippedFiles = Zip2Utils.unzipFile(files[0].getAbsolutePath(), savePath);
                        if (null != unzippedFiles && unzippedFiles.length != 0)
                            files[1] = unzippedFiles[0];
                        else
                            throw new IOException();
                    } catch (IOException e) {
                        PPLogUtil.logException(TAG, e, e.getMessage());
                        notifyFailure(callBack, ResourceUtil.getString(R.string.common_zip_failed), -7);
                    }
                    // Success requires files[1] to exist. After a failed unzip it still names the
                    // temporary file deleted above, so this check takes the onFailure("", -7)
                    // path, which is called directly.
                    if (files[1].exists()) {
                        ThreadManager.postRunnable(2, new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(files[1]);
                            }
                        });
                    } else {
                        callBack.onFailure("", -7);
                    }
                    // The decrypted archive is deleted in both outcomes, so only the extracted
                    // file remains.
                    FileUtil.deleteFile(files[0]);
                } else {
                    notifyFailure(callBack, ResourceUtil.getString(R.string.common_download_failed), -6);
                }
            }
        });
    }

    /**
     * Copies the body to the file in 2048-byte chunks and posts a progress report after each
     * chunk. Returns false after posting its own -6 failure when any exception occurs, and both
     * streams are closed in finally.
     */
    private boolean writeResponseToFile(File destinationFile, ResponseBody responseBody, IHttpDownCallBack callBack) {
        boolean result = true;
        this.totalBytes = responseBody.contentLength();
        InputStream is = responseBody.byteStream();
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(destinationFile);
            long loadedBytes = 0L;
            int progress = 0;
            byte[] data = new byte[2048];
            int readCount;
            while ((readCount = is.read(data)) != -1) {
                os.write(data, 0, readCount);
                loadedBytes += readCount;
                // The percentage is truncated toward zero. For example, 1024 of 4096 bytes gives
                // (int)(0.25 * 100) = 25.
                progress = (int) (loadedBytes / (float) this.totalBytes * 100);
                notifyProgress(progress, this.totalBytes, false, callBack);
            }
            // After the loop, one report with 100 and complete=true is always posted, even for an
            // empty body.
            notifyProgress(100, this.totalBytes, true, callBack);
            os.flush();
        } catch (Exception e) {
            PPLogUtil.logException(TAG, e, e.getMessage());
            notifyFailure(callBack, ResourceUtil.getString(R.string.common_download_failed), -6);
            result = false;
        } finally {
            IOUtil.closeQuietly((Closeable) is);
            IOUtil.closeQuietly(os);
        }
        return result;
    }

    private void notifyFileReady(final File file, final IHttpDownCallBack callback) {
        ThreadManager.postRunnable(2, new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(file);
            }
        });
    }

    /**
     * Each call posts its own Runnable, so every chunk's report reaches the callback in posting
     * order. The bytesRead parameter receives totalBytes from writeResponseToFile, not the loaded
     * count.
     */
    private void notifyProgress(final int progress, final long bytesRead, final boolean complete, final IHttpDownCallBack mCallback) {
        ThreadManager.postRunnable(2, new Runnable() {
            @Override
            public void run() {
                mCallback.onProgress(progress, bytesRead, complete);
            }
        });
    }

    private void notifyFailure(IHttpDownCallBack callBack, String errorMsg, int errorCode) {
        // Download failures record the error code as name, value and extra, and the message as
        // type.
        callBack.setStatisName(String.valueOf(errorCode));
        callBack.setStatisType(errorMsg);
        callBack.setStatisValue(String.valueOf(errorCode));
        callBack.setStatisExtra(String.valueOf(errorCode));
        callBack.mergeFrom(callBack);
        final String errorMsgCopy = errorMsg;
        final int errorCodeCopy = errorCode;
        ThreadManager.postRunnable(2, new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(errorMsgCopy, errorCodeCopy);
            }
        });
    }

    /**
     * Only a tracked Call that is not already canceled is canceled and removed. OkHttp completes a
     * canceled enqueued Call through onFailure, so the request's failure path still runs.
     */
    @Override
    public void cancelRequest(String url) {
        if (!TextUtils.isEmpty(url)) {
            Call call = this.runningCalls.get(url);
            if (call != null && !call.isCanceled()) {
                call.cancel();
                this.runningCalls.remove(url);
            }
        }
    }

    @Override
    public void release() {
        // Connection eviction runs through ThreadManager.execute, off the calling thread.
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                if (client != null)
                    client.connectionPool().evictAll();
            }
        });
        // The registry is cleared without canceling its Calls, so requests in flight still
        // complete and their callbacks still fire.
        this.runningCalls.clear();
    }

}
