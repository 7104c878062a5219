package com.elvodex.framework.utils;

import android.content.Context;

/**
 * The application context for the framework's helpers; set at start, otherwise the Application
 * that CommonUtil finds.
 */
public class ContextUtil {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            context = CommonUtil.INSTANCE.getApplication();
        }
        return context;
    }

    public static Object getSystemServiceByName(String name) {
        return getContext().getSystemService(name);
    }
}
