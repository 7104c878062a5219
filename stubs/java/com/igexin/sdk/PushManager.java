package com.igexin.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.UUID;

/**
 * Stand-in for the Getui push SDK (not served: no registry has it). It keeps this install's client
 * id (made once, kept in the SharedPreferences file "getui") and the alias bound to it. There is no
 * push server: a test or the start hands a message to {@link #deliver}, which broadcasts it inside
 * the app under the extra "message" with the action {@link #ACTION_MESSAGE}, the action the
 * manifest registers the app's push receiver for.
 */
public class PushManager {

    public static final String ACTION_MESSAGE = "com.igexin.sdk.action.MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * The id is made on the spot and kept locally, unlike the Getui SDK, whose client id comes
     * from its server after registration and can be empty before then.
     */
    public String getClientid(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("clientid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", id).commit();
        }
        return id;
    }

    public boolean bindAlias(Context context, String alias) {
        return context != null && alias != null && prefs(context).edit().putString("alias", alias).commit();
    }

    /** Unbinds the alias when it is the one bound here. */
    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (context == null || alias == null || !alias.equals(prefs(context).getString("alias", null))) return false;
        return prefs(context).edit().remove("alias").commit();
    }

    /** Whether the device lets the app's push messages through (its notifications are on). */
    public boolean isPushTurnedOn(Context context) {
        if (context == null) return false;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }

    /**
     * Delivers a message pushed to the given alias (null: to this install, whatever its alias).
     * False when the alias is not the one bound here, so nothing is delivered.
     */
    public static boolean deliver(Context context, String alias, Serializable message) {
        if (alias != null && !alias.equals(prefs(context).getString("alias", null))) return false;
        context.sendBroadcast(new Intent(ACTION_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, message));
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui", Context.MODE_PRIVATE);
    }
}
