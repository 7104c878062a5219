/*
 * Builds and starts three system intents: the in-app update screen with an update bean, the
 * settings page of this package, and the package installer for a local APK file. Each method
 * returns silently on null arguments instead of throwing.
 */
package com.elvodex.middlemodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.elvodex.middlemodule.bean.UpdateBean;
import com.elvodex.middlemodule.update.SystemUpdateActivity;

import java.io.File;

/**
 * Starts the update screen, opens the app's settings page and installs a downloaded APK.
 */
public class SystemUpdateUtil {

    /**
     * Authority of com.elvodex.middlemodule.update.PPFileProvider in the manifest.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.sybetro.jmstore.fileprovider";

    private SystemUpdateUtil() {
    }

    /**
     * Opens SystemUpdateActivity, which reads the bean under "key_system_upgrade".
     */
    public static void showUpdateDialog(Activity activity, UpdateBean updateBean) {
        if (activity == null || updateBean == null) {
            return;
        }
        Intent intent = new Intent(activity, SystemUpdateActivity.class);
        intent.putExtra(SystemUpdateActivity.KEY_SYSTEM_UPGRADE, updateBean);
        activity.startActivity(intent);
    }

    /**
     * Opens the system "App info" page of this app, where the user grants permissions.
     */
    public static void openAppSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Gives the URI package:<this app's package name>, which the details screen uses to pick
        // the app.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Hands the APK at path to the package installer; from Android 7 on through the FileProvider.
     */
    public static void installApk(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        File apk = new File(path);
        // False for a missing path and for a directory, so nothing is started for either.
        if (!apk.isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Throws IllegalArgumentException when the file lies outside the paths the provider is
            // configured to share.
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, apk);
            // Lets the installer read the content URI without holding a storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed when context is not an activity, such as the application context, because
        // starting an activity from outside one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
