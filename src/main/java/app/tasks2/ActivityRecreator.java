/*
 * Runs one of two jobs on an activity, chosen by mode: it either publishes the activity's screen
 * info on the event bus or recreates the activity. On API 28 and up, recreation is a plain
 * recreate. Below that, when the values read off f_2 are present, the recreate call (or, on API 26
 * and 27, the method held in f_2.f) runs between two handler posts that share one
 * ActivityRecorderHolder registered as lifecycle callbacks. Any missing value or thrown error
 * falls through to a plain recreate.
 */
package app.tasks2;

import kotlin.jvm.internal.Intrinsics;

import app.compat.ActivityRecorderHolder;
import T1.f_2;

import events.EventBus;

import app.async.TaskRunnable;

import lifecycle.IndexedTask;

import app.chat.sync.ScreenInfo;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;

public final class ActivityRecreator implements Runnable {

    /**
     * 0 publishes ScreenInfo; every other value takes the recreate path in run().
     */
    public final int mode;
    public final Activity activity;

    /** ActivityThread.performStopActivity(IBinder, boolean, String), or null (app.async.TaskRunnable kind 21). */
    public static final Method stopWithReason = f_2.e;
    /** ActivityThread.performStopActivity(IBinder, boolean), or null. */
    public static final Method stopWithoutReason = f_2.d;


    public ActivityRecreator(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                EventBus.publish(ScreenInfo.of(activity));
                return;

            default:
                // A finishing activity is left alone, so neither path recreates it.
                if (activity.isFinishing()) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 28) {
                    // reading the field loads the reflection helper
                    Class<?> activityThreadClass = f_2.a;
                    activity.recreate();
                    return;
                }
                Object activityThread;
                Class<?> activityThreadClass = f_2.a;
                // On API 26 and 27 the path calls f_2.f instead of recreate(), so it is taken only
                // when f_2.f is non-null; otherwise control drops to the plain recreate at the
                // end.
                boolean shouldReLaunch = (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27);
                Method hasPendingReLaunch = f_2.f;
                if (!shouldReLaunch || hasPendingReLaunch != null) {
                    if (f_2.e != null || f_2.d != null) {
                        try {
                            activityThread = f_2.c.get(activity);
                            // If either value read from the activity is null, the try ends without
                            // returning, which also leads to the plain recreate.
                            if (activityThread != null) {
                                Object activityRecord = f_2.b.get(activity);
                                if (activityRecord != null) {
                                    Application application = activity.getApplication();
                                    ActivityRecorderHolder lifecycleCallbacks = new ActivityRecorderHolder(activity);
                                    // The callbacks are registered first, so the TaskRunnable
                                    // built from them and the activityThread value is posted
                                    // before the recreate call runs.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                    Handler handler = f_2.g;
                                    handler.post(new TaskRunnable(lifecycleCallbacks, 20, activityThread));
                                    try {
                                        if (shouldReLaunch) {
                                            hasPendingReLaunch.invoke(
                                                    activityRecord, new Object[]{activityThread, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // This post sits in finally, so the follow-up with the
                                        // application and the same callbacks object is queued even
                                        // when the call above throws. In that case the catch
                                        // swallows the error and the plain recreate at the end
                                        // still runs.
                                        handler.post(new IndexedTask(application, 22, lifecycleCallbacks));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable th) {
                            // falls back to a plain recreate below
                        }
                    }
                }
                activity.recreate();
                return;
        }
    }
}
