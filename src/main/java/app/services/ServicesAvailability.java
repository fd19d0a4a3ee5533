package app.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * As used by its caller (app.chat.sync.TaskRunnable kind 1): whether Google Play services is
 * installed on the device in at least a given version, with Play services' result codes: 0
 * (SUCCESS), 1 (SERVICE_MISSING), 2 (SERVICE_VERSION_UPDATE_REQUIRED), 3 (SERVICE_DISABLED).
 */
public final class ServicesAvailability {
    public static final ServicesAvailability instance = new ServicesAvailability();

    private ServicesAvailability() {
    }

    public int checkVersion(int minVersion, Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return info.versionCode < minVersion ? 2 : 0;
    }
}
