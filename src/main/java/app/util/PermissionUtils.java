package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** As used by its callers: whether the app holds a permission. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
