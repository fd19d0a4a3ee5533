package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** The host app's version code (-1 when the package is not found). */
public final class AppVersionHelper {
    private AppVersionHelper() {
    }

    public static int getVersionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
