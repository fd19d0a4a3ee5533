package app.clips.ui2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed package's information (version name and code) for the app the context belongs to.
 */
public final class PackageInfoHelper {
    private PackageInfoHelper() {
    }

    /** The app's PackageInfo; an app always finds itself, so a failure is an invariant break. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Package info of " + context.getPackageName() + " not found", e);
        }
    }
}
