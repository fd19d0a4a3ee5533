package Cg;

import android.app.Activity;

import app.chat.sync.ActivityTracker;

/**
 * The SDK's activity tracking delegate (shrunk name): i is the shared instance, a() the current
 * (last resumed) activity or null (app.chat.sync.ActivityTracker keeps it).
 */
public final class k_2 {
    public static final k_2 i = new k_2();

    private k_2() {
    }

    public Activity a() {
        return ActivityTracker.INSTANCE.getCurrentActivity();
    }
}
