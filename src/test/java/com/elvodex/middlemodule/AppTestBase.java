package com.elvodex.middlemodule;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvodex.framework.network.HttpManager;
import com.elvodex.framework.share.SharedManager;
import com.elvodex.framework.utils.ContextUtil;
import com.elvodex.framework.utils.PathUtil;
import com.elvodex.framework.utils.ResourceUtil;
import com.elvodex.framework.utils.system.SystemUtil;
import com.sybetro.jmstore.server.BusinessServer;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The tests' shared base: the framework set up as the app starts it, ARouter, and the replacement business server. */
public abstract class AppTestBase {
    protected Application app;
    protected BusinessServer server;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextUtil.setContext(app);
        SharedManager.init(app);
        ResourceUtil.init(app);
        PathUtil.init(app);
        SystemUtil.initAppInfo(app);
        SystemUtil.initDeviceInfo();
        HttpManager.getInstance().init(app);
        // ARouter as the app starts it: its own route tables from the cache it keeps
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi")))
                .putString("LAST_VERSION_NAME", "1.1.0").putInt("LAST_VERSION_CODE", 113).commit();
        ARouter.init(app);
        server = new BusinessServer().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static <T extends Activity> ActivityController<T> build(Class<T> cls, android.content.Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller;
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return build(cls, null).setup().get();
    }
}
