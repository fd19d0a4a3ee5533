/*
 * Fetches the activity manager from a context's system services; the context must not be null.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

/** System services the SDK reads. */
public final class SystemServices {
    private SystemServices() {
    }

    public static ActivityManager activityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
