package app.clips.ui2;

import android.os.Build;

/**
 * Describes the device the app runs on: whether it is an emulator, and its maker and model.
 */
public final class DeviceDetector {
    private DeviceDetector() {
    }

    /** True on the Android emulator and the common emulator images. */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /** The device maker and model, e.g. "Google Pixel 7". */
    public static String getDeviceType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
