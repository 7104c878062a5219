/*
 * Sends a list of ALiYunUploadParams to OSS as blocking PutObject calls, one at a time and in list
 * order, and reports through AliYunCallback. The constructor fixes the context, list and callback.
 * upLoad reads the static endpoint, bucket and key fields only when it runs, so values changed
 * before the call take effect. Progress arrives per file, keyed by the item's list index, and each
 * run ends with exactly one onFailed or one onCompleted.
 */
package com.elvodex.thirdplatformmodule.ali;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.elvodex.framework.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads files to Aliyun OSS, one after another on the calling thread (call it off the main
 * thread). The endpoint, bucket and access key are settings: the start and the tests point
 * endpoint at a server on this machine (an IP endpoint such as http://127.0.0.1:port puts the
 * bucket in the path: PUT /bucket/object).
 */
public class ALiYunUploadUtil {

    /**
     * These are static and mutable: every upLoad call on any instance uses the values current at
     * the moment it runs.
     */
    public static String endpoint = "https://oss.lender.example";
    public static String bucketName = "timelyloan";
    public static String accessKeyId = "YOUR_OSS_ACCESS_KEY_ID";
    public static String accessKeySecret = "YOUR_OSS_ACCESS_KEY_SECRET";

    private final Context context;
    private final List<ALiYunUploadParams> uploadList;
    private final AliYunCallback callback;

    public ALiYunUploadUtil(Activity activity, List<ALiYunUploadParams> uploadList, AliYunCallback callback) {
        // Only the application context is kept, not the activity itself; with no activity, the
        // framework's shared context is used.
        this.context = activity != null ? activity.getApplicationContext() : ContextUtil.getContext();
        // A null list becomes empty, so upLoad then calls onCompleted with two empty lists.
        this.uploadList = uploadList != null ? uploadList : new ArrayList<ALiYunUploadParams>();
        this.callback = callback;
    }

    /**
     * Puts each file under its object name. The first failure stops the rest and is reported;
     * otherwise onCompleted gets every request with its result, in order.
     */
    public void upLoad() {
        // A fresh client is built on every call, with 15 s connect and socket timeouts, up to two
        // retries per failed request, and HTTP DNS turned off.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        conf.setHttpDnsEnable(false);
        OSSCredentialProvider credentials = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        OSS oss = new OSSClient(context, endpoint, credentials, conf);

        ArrayList<PutObjectRequest> requests = new ArrayList<>();
        ArrayList<PutObjectResult> results = new ArrayList<>();
        for (int i = 0; i < uploadList.size(); i++) {
            ALiYunUploadParams params = uploadList.get(i);
            PutObjectRequest request = new PutObjectRequest(bucketName, params.testObject, params.uploadFilePath);
            // The index is copied into a final local so the anonymous progress callback can
            // capture this item's position.
            final int index = i;
            request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    if (callback != null) {
                        callback.onProgress(index, currentSize, totalSize);
                    }
                }
            });
            try {
                // requests and results grow together and only on success, so entry k of one list
                // matches entry k of the other.
                results.add(oss.putObject(request));
                requests.add(request);
            } catch (ClientException e) {
                if (callback != null) {
                    callback.onFailed(e, null);
                }
                // Returning skips the remaining items and onCompleted; uploads that already
                // finished are not undone.
                return;
            } catch (ServiceException e) {
                if (callback != null) {
                    callback.onFailed(null, e);
                }
                return;
            }
        }
        if (callback != null) {
            callback.onCompleted(requests, results);
        }
    }

    public interface AliYunCallback {
        void onCompleted(ArrayList<PutObjectRequest> putObjectRequests, ArrayList<PutObjectResult> putObjectResults);

        /** One of the two is set: a client-side error or the server's answer. */
        void onFailed(ClientException clientException, ServiceException serviceException);

        void onProgress(int index, long currentSize, long totalSize);
    }
}
