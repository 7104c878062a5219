package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the customised EasyPermissions fork the app was built with (the served
 * pub.devrel:easypermissions 3.0.0 lacks its onAllPermissionsGranted callback and
 * PermissionRequest.Builder.setShouldShowRationaleDialog): asks the system for permissions and
 * hands the result to the screen's callbacks.
 */
public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);

        /** Every permission of the request was granted. */
        void onAllPermissionsGranted(int requestCode);
    }

    public static boolean hasPermissions(Context context, @NonNull String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Asks for what is not granted yet; when all are, the callbacks hear it at once. A rationale
     * dialog is shown first where the request allows one and the system says to explain.
     */
    public static void requestPermissions(PermissionRequest request) {
        Activity activity = request.activity;
        if (hasPermissions(activity, request.perms)) {
            int[] granted = new int[request.perms.length];
            onRequestPermissionsResult(request.requestCode, request.perms, granted, activity);
            return;
        }
        boolean explain = false;
        for (String perm : request.perms) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (request.showRationaleDialog && explain) {
            new android.app.AlertDialog.Builder(activity)
                    .setMessage("需要以下权限才能继续使用该功能")
                    .setPositiveButton("确定", (d, w) -> ActivityCompat.requestPermissions(activity, request.perms, request.requestCode))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, request.perms, request.requestCode);
        }
    }

    /** Hands a permission result to every receiver that takes the callbacks. */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // The library, once all are granted, also runs each receiver's @AfterPermissionGranted
        // method for this request code; this stub only calls the three callbacks.
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) continue;
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) callbacks.onPermissionsGranted(requestCode, granted);
            if (!denied.isEmpty()) callbacks.onPermissionsDenied(requestCode, denied);
            if (denied.isEmpty() && !granted.isEmpty()) callbacks.onAllPermissionsGranted(requestCode);
        }
    }

    /** Denied with "don't ask again": the system will not show the request any more. */
    public static boolean permissionPermanentlyDenied(@NonNull Activity host, @NonNull String perm) {
        return !hasPermissions(host, perm) && !ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
    }

    public static boolean somePermissionPermanentlyDenied(@NonNull Activity host, @NonNull List<String> perms) {
        for (String perm : perms) {
            if (permissionPermanentlyDenied(host, perm)) return true;
        }
        return false;
    }
}
