package app.tabs;

import android.os.Build;

/**
 * Platform facts the playback listeners check.
 */
public final class TabListener {
    /** The device's API level. */
    public static final int sdkLevel = Build.VERSION.SDK_INT;

    private TabListener() {
    }
}
