package app.permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** The app's permission helper: forwards to AndroidX ActivityCompat. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** Whether the rationale for the permission should be shown (false after "don't ask again"). */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
