/*
 * Static helpers around the SDK's WebView. setupWebView configures one view, openShare shows a
 * chooser and hands the pick to ShareManager, and the callback methods turn a JS function name and
 * a JSON string into a javascript: URL. loadJs then loads that URL on the UI thread. The build and
 * load aliases add no behaviour of their own.
 */
package com.elvodex.middlemodule.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.elvodex.thirdplatformmodule.share.ShareManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Web view helpers: the settings every page's web view gets, the share of a page, and the answers
 * to a page's bridge calls, which run the page's named JS callback with a JSON argument.
 */
public class WebViewHelper {

    /** WeChat scenes of ShareManager.share, and its copy-link type. */
    private static final int SHARE_WECHAT_SESSION = 0;
    private static final int SHARE_WECHAT_TIMELINE = 1;
    private static final int SHARE_COPY_LINK = 4;

    private WebViewHelper() {
    }

    /**
     * Suppresses the lint warning for setJavaScriptEnabled(true). The settings below let pages run
     * scripts, open windows from script, keep DOM storage and a database, and read files.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        // A wide viewport with overview mode lays the page out at its viewport width and scales it
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Zoom is off in every form, and a text zoom fixed at 100 keeps the system font-size
        // setting from rescaling page text.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Media may start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Lets an https page load the http resources of the same server.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * The URL to share: url with the share code as its "shareCode" parameter; an empty code leaves
     * url as it is, a null url gives "".
     */
    public static String buildUrl(String url, String shareCode) {
        // A null or empty url gives "" rather than null, so callers can use the result as a
        // string.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (TextUtils.isEmpty(shareCode)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("shareCode", shareCode).build().toString();
    }

    /**
     * Offers the page to WeChat friends, WeChat moments or the clipboard; the share carries the
     * page title and the site's icon.
     */
    public static void openShare(final Activity activity, final WebView webView, final String url) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(url)) {
            return;
        }
        // The title is read once, when the chooser opens; a missing web view or title gives an
        // empty string.
        final String title = webView != null && webView.getTitle() != null ? webView.getTitle() : "";
        final String[] labels = {"微信好友", "微信朋友圈", "复制链接"};
        // Indexed by the dialog's which together with labels, so the two arrays must stay in the
        // same order.
        final int[] types = {SHARE_WECHAT_SESSION, SHARE_WECHAT_TIMELINE, SHARE_COPY_LINK};
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The description is sent empty, and the result callback does nothing.
                        ShareManager.getInstance().share(activity, types[which], url, title, "", iconUrl(url),
                                new ShareManager.Callback() {
                                    @Override
                                    public void onShareResult(int type, boolean isCopy) {
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static String iconUrl(String url) {
        Uri uri = Uri.parse(url);
        // A relative URL has no scheme or authority, so no icon is given.
        if (uri.getScheme() == null || uri.getAuthority() == null) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getAuthority() + "/favicon.ico";
    }

    /**
     * "javascript:callback(json)", or "" without a callback name.
     */
    public static String buildCallbackJs(String callback, String json) {
        if (TextUtils.isEmpty(callback)) {
            return "";
        }
        // json goes in unescaped and must already be a valid JS expression. Callback onPay with
        // {"ok":1} gives javascript:onPay({"ok":1}), and an empty json gives a call with no
        // argument.
        return "javascript:" + callback + "(" + (TextUtils.isEmpty(json) ? "" : json) + ")";
    }

    public static String buildCallbackScript(String callback, String json) {
        return buildCallbackJs(callback, json);
    }

    public static String buildCallbackUrl(String callback, String json) {
        return buildCallbackJs(callback, json);
    }

    /**
     * Runs the script in the page on the UI thread; nothing happens without a live activity, a
     * web view or a script.
     */
    public static void loadJs(Activity activity, final WebView webView, final String js) {
        // Checked on the calling thread; the activity can still start finishing before the posted
        // load runs.
        if (activity == null || activity.isFinishing() || webView == null || TextUtils.isEmpty(js)) {
            return;
        }
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts it
        // there; WebView methods must be called on that thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A javascript: URL runs the script in the current page without navigating away.
                webView.loadUrl(js);
            }
        });
    }

    public static void loadScript(Activity activity, WebView webView, String script) {
        loadJs(activity, webView, script);
    }

    public static void loadCallbackUrl(Activity activity, WebView webView, String url) {
        loadJs(activity, webView, url);
    }
}
