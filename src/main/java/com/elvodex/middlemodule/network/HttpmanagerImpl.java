/*
 * Lazily created singleton over HttpManager whose request manager is an OKHttpManagerImpl built on
 * the inherited okHttpClient. getManager creates the shared static manager on first use through
 * createManager(1), and getManagerObject and getBusinessHttpManger both return that same instance.
 */
package com.elvodex.middlemodule.network;

import com.elvodex.framework.network.HttpManager;
import com.elvodex.framework.network.IHttpManager;

/**
 * 复写部分父类逻辑
 */


public class HttpmanagerImpl extends HttpManager<IHttpManager> {
    /**
     * Static, so every HttpmanagerImpl instance shares it.
     */
    protected static IHttpManager sHttpManager = null;
    private static volatile HttpmanagerImpl sInstance = null;


    @Override
    public Object getManagerObject() {
        return getManager();
    }


    public static HttpmanagerImpl getInstance2() {
        // Double-checked locking; the volatile sInstance keeps other threads from seeing a partly
        // built object.
        if (sInstance == null) {
            synchronized (HttpmanagerImpl.class) {
                if (sInstance == null) {
                    sInstance = new HttpmanagerImpl();
                }
            }
        }
        return sInstance;
    }

    @Override
    public IHttpManager getManager() {
        // Creation waits until the first call; id 1 is the only id createManager acts on.
        if (sHttpManager == null) {
            createManager(1);
        }
        return sHttpManager;
    }

    /**
     * The manager of the business servers' requests: the one above, with the common headers and
     * the request reports.
     */
    public IHttpManager getBusinessHttpManger() {
        return getManager();
    }

    @Override
    protected void createManager(int id) {
        // Any other id leaves sHttpManager unchanged.
        if (id == 1) {
            sHttpManager = new OKHttpManagerImpl(okHttpClient);
        }
    }


}
