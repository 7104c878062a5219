/*
 * Starts the replacement servers and points the app at them before the app's own start, so every
 * request from the first one on goes to loopback. onCreate keeps a fixed order: servers first,
 * then the URLs and static resets, then the ARouter cache, and last super.onCreate, which starts
 * the app. Tests reach the servers through the static fields.
 */
package com.sybetro.jmstore;

import android.content.Context;

import com.elvodex.middlemodule.utils.HttpUtils;
import com.sybetro.jmstore.server.BusinessServer;
import com.sybetro.jmstore.server.CmsServer;

import java.util.HashSet;
import java.util.Set;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * The host side of a run under Robolectric, before the app's own Application starts: the
 * replacement business and CMS servers on loopback ports with the app's test-URL settings pointed
 * at them, and ARouter's route cache seeded with the kapt-made route tables (on a device ARouter finds them
 * by scanning the dex files, which Robolectric has none of). Otherwise it is the manifest's
 * RealApplication: the same Tinker application loading the app's CreditApplication.
 */
public class HostApplication extends TinkerApplication {
    /**
     * The business server that every non-CMS test URL points at; tests read its requests and set
     * its replies.
     */
    public static BusinessServer server;
    /** The replacement CMS server the app's CMS calls reach. */
    public static CmsServer cms;

    public HostApplication() {
        // Passes the Tinker flags and the name of the application class that Tinker loads.
        super(15, "pp.elvodex.credit.CreditApplication");
    }

    @Override
    public void onCreate() {
        try {
            server = new BusinessServer().start();
            cms = new CmsServer().start();
        } catch (Exception e) {
            // A server that cannot start makes the application's start fail, so no test runs
            // against a missing server.
            throw new IllegalStateException(e);
        }
        HttpUtils.INSTANCE.setHarborTestUrl(server.url());
        HttpUtils.INSTANCE.setBusinessTestUrl(server.url());
        HttpUtils.INSTANCE.setBehaviorTestUrl(server.url());
        HttpUtils.INSTANCE.setSmileTestUrl(server.url());
        HttpUtils.INSTANCE.setCmsTestUrl(cms.url());
        cms.filesBase = server.url();
        // The upload endpoint is the same URL with its trailing slash removed.
        com.elvodex.thirdplatformmodule.ali.ALiYunUploadUtil.endpoint = server.url().replaceAll("/$", "");
        // a new process would start with these fresh; Robolectric keeps statics between tests
        org.robolectric.util.ReflectionHelpers.setField(
                com.elvodex.framework.utils.DoubleClickUtil.getInstance(), "lastClickTime", 0L);
        org.robolectric.util.ReflectionHelpers.setStaticField(
                pp.elvodex.credit.h5.view.CommonWebActivity.class, "sAlive", false);
        // The H5 shop's leading URL is the business server's preferably/ path, which is the prefix
        // AppStartTest checks.
        HttpUtils.INSTANCE.setLeadingTestUrl(server.url() + "preferably/");
        Set<String> tables = new HashSet<>();
        // Two modules times three kinds give six candidate class names, and only those that load
        // are listed.
        for (String module : new String[] {"app", "arouterapi"}) {
            for (String kind : new String[] {"Root", "Providers", "Interceptors"}) {
                String name = "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module;
                try {
                    Class.forName(name);
                    tables.add(name);
                } catch (ClassNotFoundException absent) {
                    // that module has none of this kind
                }
            }
        }
        // The table set, together with the current version name and code, makes the cache look
        // current, so ARouter reads these tables instead of scanning. commit() writes them before
        // super.onCreate starts the app.
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", tables)
                .putString("LAST_VERSION_NAME", com.elvodex.credit.BuildConfig.VERSION_NAME)
                .putInt("LAST_VERSION_CODE", com.elvodex.credit.BuildConfig.VERSION_CODE)
                .commit();
        super.onCreate();
    }
}
