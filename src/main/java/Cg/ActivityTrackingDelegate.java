package Cg;

import android.app.Activity;

import app.chat.sync.ActivityTracker;

/**
 * The SDK's activity tracking delegate: i is the shared instance, a() the current
 * (last resumed) activity or null (app.chat.sync.ActivityTracker keeps it).
 */
public final class ActivityTrackingDelegate {
    public static final ActivityTrackingDelegate i = new ActivityTrackingDelegate();

    private ActivityTrackingDelegate() {
    }

    public Activity a() {
        return ActivityTracker.INSTANCE.getCurrentActivity();
    }
}
