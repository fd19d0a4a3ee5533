package dg;

import android.app.Activity;

import app.chat.sync.ActivityTracker;

/** Captures the host app's screen as it shows now: its current activity's whole window. */
public final class CurrentActivityCapture {
    public static final CurrentActivityCapture c = new CurrentActivityCapture();

    private CurrentActivityCapture() {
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
