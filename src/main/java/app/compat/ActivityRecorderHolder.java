package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.async.TaskRunnable;
import T1.f_2;

/**
 * Lifecycle callbacks registered while app.tasks2.ActivityRecreator recreates an activity on old
 * platforms: value is the token of the activity being recreated (set from the main handler,
 * app.async.TaskRunnable kind 20). When the old instance is paused after being destroyed and was
 * never started again, its stop is queued at the front of the main queue (TaskRunnable kind 21,
 * performStopActivity), so the activity is stopped once.
 */
public final class ActivityRecorderHolder implements Application.ActivityLifecycleCallbacks {
    public Object value;
    public Activity activity;
    public final int initialHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public ActivityRecorderHolder(Activity activity) {
        this.activity = activity;
        this.initialHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (destroyed && !stopQueued && !started && queueOnStop(value, initialHashCode, activity)) {
            stopQueued = true;
            value = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }

    private static boolean queueOnStop(Object token, int hashCode, Activity activity) {
        try {
            Object currentToken = f_2.c.get(activity);
            if (currentToken != token || activity.hashCode() != hashCode) {
                return false;
            }
            Object activityThread = f_2.b.get(activity);
            f_2.g.postAtFrontOfQueue(new TaskRunnable(activityThread, 21, currentToken));
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
