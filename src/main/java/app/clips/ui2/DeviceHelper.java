package app.clips.ui2;

import android.content.Context;
import android.content.res.Configuration;

/** Device form checks of the SDK. */
public final class DeviceHelper {
    private DeviceHelper() {
    }

    /** True on a large or extra-large screen (a tablet). */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
