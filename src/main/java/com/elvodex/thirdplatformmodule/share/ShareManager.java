/*
 * Shares a web link, either by copying it to the clipboard or by sending it to WeChat through the
 * Open SDK. A lazily created singleton holds the IWXAPI. registerWx must set that handle before
 * share is called with any type other than 4, because the WeChat branch dereferences it. For a
 * WeChat share the thumbnail is requested from ImageLoader, and the message is built and sent
 * inside onBitmapLoaded. The caller's Callback reports the outcome through onShareResult.
 */
package com.elvodex.thirdplatformmodule.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elvodex.framework.ToastUtil;
import com.elvodex.framework.imageload.ImageLoader;

public class ShareManager {

    private static ShareManager instance;

    /**
     * Null until registerWx runs; isWxInstalled and sendReq both dereference it.
     */
    private IWXAPI wxApi = null;

    public static ShareManager getInstance() {

        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the first check from each creating one.
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    public void registerWx(Context context, String appId) {
        wxApi = WXAPIFactory.createWXAPI(context, appId);
        wxApi.registerApp(appId);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    private boolean isWxInstalled() {
        return wxApi.isWXAppInstalled();
    }

    public void share(final Context context, final int type, final String url, final String title,
                      final String desc, String imageUrl, Callback callback) {
        // 4：复制链接
        if (type == 4) {
            boolean result = copyToClipboard(context, url);
            if (result) {
                ToastUtil.showToast(context, "分享链接已复制成功，立即分享给你身边的朋友吧～");
            }
            // result becomes the isCopy flag: it is true only when the clipboard write finished
            // without throwing.
            callback.onShareResult(type, result);
        } else {
            // Every type other than 4 takes this branch and is later used unchanged as the WeChat
            // scene value.
            if (isWxInstalled()) {
                ImageLoader.getInstance().loadBitmap(context, imageUrl, new ImageLoader.GetBitmapListener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // 初始化一个WXWebpageObject，填写URL
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = desc;

                        // 设置分享缩略图
                        msg.setThumbImage(bitmap);

                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Every share uses the same transaction string, so responses cannot be
                        // told apart by it.
                        req.transaction = "wxShare";

                        req.message = msg;
                        // type is passed straight through, so callers must pass a value WeChat
                        // accepts as a scene, such as the SendMessageToWX.Req scene constants.
                        req.scene = type;
                        // 调用api接口，发送数据到微信
                        wxApi.sendReq(req);
                    }
                });
                // This runs right after loadBitmap is called, with false as the flag. It does not
                // wait for onBitmapLoaded or sendReq.
                callback.onShareResult(type, false);
            } else {
                // When WeChat is missing, only the toast is shown and the callback is never
                // invoked.
                ToastUtil.showToast(context, "检测您尚未安装微信，请点击分享页面“复制链接”分享给好友哦～");
            }
        }
    }

    private boolean copyToClipboard(Context context, String url) {
        // Any exception, for example a null clipboard service or a failing setPrimaryClip, yields
        // false instead of propagating.
        boolean result = true;
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建一个新的文本clip对象
            ClipData clipData = ClipData.newPlainText(null, url);
            cm.setPrimaryClip(clipData);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public interface Callback {
        /**
         * isCopy carries the clipboard result for type 4 and is false for WeChat shares.
         */
        void onShareResult(int type, boolean isCopy);
    }

}
