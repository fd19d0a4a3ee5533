package app.device;

import android.content.Context;

/** Device facts the SDK's screens size themselves by. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** A tablet: the smallest screen width is at least 600dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
