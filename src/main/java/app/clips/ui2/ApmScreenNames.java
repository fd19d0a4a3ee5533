package app.clips.ui2;

import android.app.Activity;

/** The screen name APM logs an activity under: its class's simple name. */
public final class ApmScreenNames {
    private ApmScreenNames() {
    }

    public static String a(Activity activity) {
        return activity == null ? "null" : activity.getClass().getSimpleName();
    }
}
