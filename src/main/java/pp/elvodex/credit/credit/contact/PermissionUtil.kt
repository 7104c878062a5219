/*
 * Singleton helpers for Android runtime permissions: showing a one-button notice dialog,
 * requesting the contacts permission or any other permissions, and checking grant state. Requests
 * go through ActivityCompat, so the context passed in must be an Activity. Results arrive in that
 * Activity's permission callback, tagged with request code 3 for contacts or 4 otherwise. The two
 * check methods differ: hasPermission accepts a null context, while isPermissionGranted also takes
 * the app's target SDK into account.
 */
package pp.elvodex.credit.credit.contact

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker

import com.sybetro.jmstore.R
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.framework.utils.StringUtil
import com.elvodex.middlemodule.widget.dialog.BaseDialog

object PermissionUtil {
    var readContactsRequestCode = 3
        private set
    var permissionRequestCode = 4
        private set

    @JvmOverloads
    fun tryShowPermissionDialog(context: Context, content: String, runnable: Runnable? = null) {
        BaseDialog(context).builder()!!
                .setMsg(content)
                .setMsgCenter(true)
                .setNegTextColor(R.color.common_color_555555)
                .setPosTextColor(R.color.white)
                .setSingleButton(ResourceUtil.getString(R.string.know)
                ) { dialog, view ->
                    runnable?.run()
                    false
                }.show()
    }

    fun requestContactsPermission(context: Context) {
        // Any Context that is not an Activity throws ClassCastException here, and unlike
        // requestPermissions there is no SDK check.
        ActivityCompat.requestPermissions(
            context as Activity, arrayOf(Manifest.permission.READ_CONTACTS),
            readContactsRequestCode
        )
    }

    fun requestPermissions(context: Context, vararg permissions: String) {
        // API 23 and newer trigger a request; older versions return without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(context as Activity, permissions, permissionRequestCode)
        }
    }

    @Synchronized
    fun hasPermission(context: Context?, permission: String): Boolean {
        if (context != null && PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(context, permission)) {
            return true
        }
        return false
    }

    fun isPermissionGranted(context: Context, permission: String): Boolean {
        // An empty permission name counts as granted.
        if (StringUtil.isEmpty(permission)) {
            return true
        }
        var result = true

        // Stays 0 if the package lookup fails, which sends API 23+ devices down the
        // PermissionChecker branch.
        var pmTargetSdkVersion = 0
        try {
            val packageManager = context.packageManager
            val packageInfo =
                packageManager.getPackageInfo(context.packageName, 0)
            pmTargetSdkVersion = packageInfo.applicationInfo.targetSdkVersion
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0才用动态权限
            result = if (pmTargetSdkVersion >= Build.VERSION_CODES.M) {
                context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            } else {
                PermissionChecker.checkSelfPermission(
                    context,
                    permission
                ) == PermissionChecker.PERMISSION_GRANTED
            }
        }
        return result
    }
}
