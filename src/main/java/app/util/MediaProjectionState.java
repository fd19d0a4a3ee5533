/*
 * Holds the media projection intent and result code in static fields and decides whether
 * projection can proceed at the current platform level.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.runner.SearchEventDispatcher;

public abstract class MediaProjectionState {
    public static Intent projectionIntent;
    public static int projectionResultCode;

    public static boolean canStartForegroundMediaProjection(Context context) {
        // Below API 34 the check passes at once. From 34 on it passes only when the helper returns
        // 0; otherwise an error is logged and false is returned.
        if (Build.VERSION.SDK_INT < 34 || SearchEventDispatcher.hasMediaProjectionPermission(context) == 0) {
            return true;
        }
        ErrorLogger.logError("IBG-Core", "Can't found FOREGROUND_SERVICE_MEDIA_PROJECTION permission!");
        return false;
    }

    public static boolean isMediaProjectionReady() {
        // Requires a stored intent, and is always false on API 34 and above.
        return projectionIntent != null && Build.VERSION.SDK_INT < 34;
    }
}
