package app.clips.ui2;

import android.os.Build;

/**
 * Which ANR detection the device supports: v1 (the SDK's main-thread watchdog) everywhere, v2
 * (the system's recorded exit reasons, ActivityManager.getHistoricalProcessExitReasons) from
 * Android 11 (API 30).
 */
public final class AnrSupport {
    private AnrSupport() {
    }

    public static boolean isV1Supported() {
        return true;
    }

    public static boolean isV2Supported() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
