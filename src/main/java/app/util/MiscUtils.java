/*
 * Reads and writes chat timing values in the SharedPreferences held by RectsHolder, and looks up
 * the package that installed the app. The preference helpers do nothing, or return the default of
 * 60, when the holder has no preferences yet.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;
import app.state.RectsHolder;

public abstract class MiscUtils {
    public static void saveLastChatTime(long j) {
        // The holder's preferences field is cast, so it must hold a SharedPreferences or be null.
        SharedPreferences preferenceStore = (SharedPreferences) RectsHolder.getInstance().preferences;
        if (preferenceStore == null) {
            return;
        }
        SharedPreferences.Editor editor = preferenceStore.edit();
        // apply() saves asynchronously and does not report failure.
        editor.putLong("ibc_last_chat_time", j).apply();
    }

    public static long getChatTtl() {
        SharedPreferences preferenceStore = (SharedPreferences) RectsHolder.getInstance().preferences;
        if (preferenceStore == null) {
            return 60L;
        }
        // Returns 60 both when preferences are missing and when the key was never stored.
        return preferenceStore.getLong("ibc_ttl", 60L);
    }

    public static final String getInstallerPackageName(Context context) {
        String str = null;
        if (context != null) {
            // A context whose PackageManager is null is treated like no context, and the method
            // returns null.
            if (!(context.getPackageManager() != null)) {
                context = null;
            }
            if (context != null) {
                // On API 30 and above, the install-source API is tried first. If it throws, for
                // example because the package is not found, the older lookup is used instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    PackageManager packageManager = context.getPackageManager();
                    Intrinsics.checkNotNullParameter(packageManager, "packageManager");
                    try {
                        return packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
                    } catch (Throwable unused) {
                        String packageName = context.getApplicationContext().getPackageName();
                        return packageManager.getInstallerPackageName(packageName);
                    }
                }
                // Below API 30, getInstallSourceInfo does not exist, so only the older lookup is
                // used.
                PackageManager packageManager2 = context.getPackageManager();
                Intrinsics.checkNotNullParameter(packageManager2, "packageManager");
                String packageName2 = context.getApplicationContext().getPackageName();
                str = packageManager2.getInstallerPackageName(packageName2);
            }
        }
        return str;
    }
}
