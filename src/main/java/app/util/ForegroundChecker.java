/*
 * Reports whether this process is in the foreground or visible, from the importance Android gives
 * the calling process.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

/** Whether the app's process is in the foreground now. */
public final class ForegroundChecker {
    private ForegroundChecker() {
    }

    public static boolean isForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // Fills info for the calling process. The context is only checked for null and is not
        // otherwise used.
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
