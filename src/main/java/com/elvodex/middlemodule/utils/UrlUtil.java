/*
 * Edits URLs as android.net.Uri values. setUrlParam is the single rebuild step, and
 * appendCommonParams applies it once per shared parameter, reading the app info and the signed-in
 * user's id each time. Because each step replaces rather than appends, running the common
 * parameters twice over one URL leaves one copy of each.
 */
package com.elvodex.middlemodule.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.elvodex.framework.utils.system.AppInfo;
import com.elvodex.framework.utils.system.SystemUtil;
import com.elvodex.middlemodule.account.AccountHelper;

/**
 * Builds the URLs the app requests and opens: query parameters set on a URL, the common ones
 * (client type, version, channel, user) added, and a path resolved against the business server.
 */
public class UrlUtil {

    /** A full URL stays; a path is resolved against the business server. */
    public static String getFullUrl(String url) {
        // The prefix test also keeps https URLs. Slashes are trimmed on both sides so exactly one
        // joins them: a base ending in /api/ and the path /user join as /api/user.
        if (url == null || url.startsWith("http")) return url;
        String base = HttpUtils.INSTANCE.getHarborServerUrl();
        return base.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
    }

    /** Sets the query parameter, replacing a value the URL already has; a null value is sent empty. */
    public static String setUrlParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) return url;
        Uri uri = Uri.parse(url);
        // The query is cleared and rebuilt. Other parameters keep their values, grouped by name in
        // first-seen order, and key goes last: a?x=1&k=2&x=3 with k=5 becomes a?x=1&x=3&k=5.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        // getQueryParameterNames throws UnsupportedOperationException for an opaque URI such as
        // mailto:, so url must be hierarchical.
        for (String name : uri.getQueryParameterNames()) {
            if (name.equals(key)) continue;
            for (String v : uri.getQueryParameters(name)) builder.appendQueryParameter(name, v);
        }
        builder.appendQueryParameter(key, value == null ? "" : value);
        return builder.build().toString();
    }

    public static String appendParam(String url, String key, String value) {
        return setUrlParam(url, key, value);
    }

    public static String addParam(String url, String key, String value) {
        return setUrlParam(url, key, value);
    }

    public static String buildUrl(String url, String key, String value) {
        return setUrlParam(url, key, value);
    }

    /** Adds the parameters every page and request carries: client type, version, channel and user. */
    public static String appendCommonParams(String url) {
        AppInfo app = SystemUtil.getAppInfo();
        url = setUrlParam(url, "clientType", "android");
        if (app != null) {
            // A null versionName or channel is sent as an empty value by setUrlParam.
            url = setUrlParam(url, "clientVersion", app.versionName);
            url = setUrlParam(url, "channel", app.channel);
        }
        // Added only when a user id exists; without one, a userGid already in the URL is left as
        // it was.
        if (!TextUtils.isEmpty(AccountHelper.getUserGid())) {
            url = setUrlParam(url, "userGid", AccountHelper.getUserGid());
        }
        return url;
    }

    public static String getUrlWithCommon(String url) {
        return appendCommonParams(url);
    }

    public static String getIndexUrlWithCommonparams(String url) {
        return appendCommonParams(url);
    }
}
