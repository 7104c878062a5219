package pub.devrel.easypermissions;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Stand-in for the EasyPermissions fork's request (see EasyPermissions): the screen asking, the
 * request code, the permissions, and whether a rationale dialog may come first.
 */
public final class PermissionRequest {
    final Activity activity;
    final int requestCode;
    final String[] perms;
    final boolean showRationaleDialog;

    private PermissionRequest(Builder builder) {
        activity = builder.activity;
        requestCode = builder.requestCode;
        perms = builder.perms;
        showRationaleDialog = builder.showRationaleDialog;
    }

    public static final class Builder {
        private final Activity activity;
        private final int requestCode;
        private final String[] perms;
        private boolean showRationaleDialog = true;

        public Builder(@NonNull Activity activity, int requestCode, @NonNull String... perms) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        @NonNull
        public Builder setShouldShowRationaleDialog(boolean show) {
            showRationaleDialog = show;
            return this;
        }

        @NonNull
        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
