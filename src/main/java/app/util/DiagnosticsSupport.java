package app.util;

import android.os.Build;

/**
 * As used by its caller (app.diagnostics.DiagnosticsPlugin): whether the device keeps the app's
 * recorded process exits (ActivityManager.getHistoricalProcessExitReasons, Android 11, API 30).
 */
public final class DiagnosticsSupport {
    private DiagnosticsSupport() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
