/*
 * Shows centered toasts by posting to the main thread through ThreadManager, skipping empty text
 * and finishing activities. On API levels 24 and 25 it uses reflection to replace the toast's
 * internal handler with a SafeHandler, so exceptions raised while that handler dispatches messages
 * are caught instead of propagating. The reflective lookups happen once, in the static block, and
 * fail silently.
 */
package com.elvodex.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * description：Toast
 */
public class ToastUtil {

    private static Field tnField;
    private static Field handlerField;

    static {
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public static void showToast(Context context, int resId) {
        // The string is resolved on the calling thread before posting, so context must be non-null
        // here even though the posted code checks for null.
        showToast(context, context.getResources().getString(resId));
    }

    private ToastUtil() {
    }

    public static void showToast(final Context context, final String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(final Context context, final String msg, final int duration) {
        // Null or empty text is dropped before anything is posted.
        if (TextUtils.isEmpty(msg))
            return;
        ThreadManager.postRunnable(ThreadManager.TYPE_MAIN, new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != context) {
                        int currentApiVersion = Build.VERSION.SDK_INT;
                        // Only Activity and Application contexts show a toast; any other Context,
                        // such as a Service, is skipped without notice.
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                Toast toast = Toast.makeText(context, msg, duration);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                // The range matches API levels 24 and 25 only.
                                if (currentApiVersion >= 24 && currentApiVersion < 26) {
                                    hookToastHandler(toast);
                                }
                                toast.show();
                            }
                        } else if (context instanceof Application) {
                            Toast toast = Toast.makeText(context, msg, duration);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            if (currentApiVersion >= 24 && currentApiVersion < 26) {
                                hookToastHandler(toast);
                            }
                            toast.show();
                        }
                    }
                } catch (Exception e) {
                    Log.e("error", e.getMessage());
                }
            }
        });
    }

    private static void hookToastHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new ToastUtil.SafeHandler(preHandler));
        } catch (Exception ignored) {
        }
    }

    /**
     * Created inside the posted runnable, so the no-argument Handler constructor binds it to the
     * main looper. dispatchMessage catches any exception from handling, and handleMessage passes
     * each message to the toast's original handler, which keeps normal toast behaviour.
     */
    private static class SafeHandler extends Handler {

        private Handler target;

        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }

}
