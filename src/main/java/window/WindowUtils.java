package window;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import java.util.WeakHashMap;

/**
 * Holds an activity's screen orientation while the SDK records its screen: lock remembers the
 * orientation the activity asked for and pins the current one, restore gives the remembered one
 * back. restore on an activity that was not locked leaves it as it is.
 */
public final class WindowUtils {
    private static final WeakHashMap<Activity, Integer> saved = new WeakHashMap<>();

    private WindowUtils() {
    }

    public static synchronized void lock(Activity activity) {
        if (!saved.containsKey(activity)) {
            saved.put(activity, activity.getRequestedOrientation());
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    public static synchronized void restore(Activity activity) {
        Integer orientation = saved.remove(activity);
        if (orientation != null) {
            activity.setRequestedOrientation(orientation);
        }
    }
}
