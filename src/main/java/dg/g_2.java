package dg;

import android.app.Activity;

import app.chat.sync.ActivityTracker;

/** Captures the host app's screen as it shows now: its current activity's whole window. */
public final class g_2 {
    public static final g_2 c = new g_2();

    private g_2() {
    }

    public void c(c_2 store) {
        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        if (activity == null) {
            store.b(new IllegalStateException("No activity is showing to capture"));
            return;
        }
        app.util.ActivityViewCapture.c(activity, true, store);
    }
}
