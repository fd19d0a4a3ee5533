/*
 * Listens to activity and app callbacks and turns them into session events and rating-dialog
 * timing tasks. The static flag resumedFirstTime lets only the first resume after start, or after
 * a state change, raise AppResumed. Each path that raises SessionStateChanged(false) sets the flag
 * back to true. When an activity whose simple name is PlayCoreDialogWrapperActivity resumes or is
 * destroyed, a timed task is posted to the rating-dialog executor, and every created activity is
 * handed to the tracker's own executor.
 */
package app.session2;

import actions.EventType;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import app.concurrent2.IoExecutor;
import app.tasks3.DispatchRunnable;
import app.util.ForegroundChecker;
import app.wrapper.AppContextProvider;

import attachments.FileAttachment;

import events.AppResumed;
import events.SessionStateChanged;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.providers.PrefsFactory;

import app.ratingdialog.ScheduleEndTask;
import app.ratingdialog.RatingDialogTracker;

import session.ServiceRegistry;

import app.chat.sync.StoreHolder;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public static boolean resumedFirstTime = true;

    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();


    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (resumedFirstTime) {
            SessionEventHandler handler = SessionEventHandler.INSTANCE;
            SessionEventHandler.handleEvent(new AppResumed(), false);
            resumedFirstTime = false;
        }

        RatingDialogTracker tracker = (RatingDialogTracker) ServiceRegistry.sessionProvider.getValue();
        String simpleName = Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName();
        // Microseconds from the monotonic clock, taken when the resume is seen.
        long resumeTime = System.nanoTime() / 1000;
        // The Kotlin simple name is trimmed before it is compared, and a null simple name never
        // matches.
        if (simpleName != null ? Intrinsics.areEqual(StringsKt.trim((CharSequence) simpleName).toString(), "PlayCoreDialogWrapperActivity") : false) {
            EventType action = new EventType(tracker, resumeTime, 1);
            IoExecutor.postTask(new DispatchRunnable(tracker, action), "RATING_DIALOG_EXECUTOR");
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FileAttachment attachment = PrefsFactory.DEFAULT;
        // Only when the counter held by StoreHolder is zero, and a context is present with the app
        // judged in the foreground, does a stop raise the state change and re-arm
        // resumedFirstTime.
        if (StoreHolder.instance.counter.count == 0) {
            Context context = AppContextProvider.getContext();
            if (context != null && ForegroundChecker.isForeground(context)) {
                SessionEventHandler handler = SessionEventHandler.INSTANCE;
                SessionEventHandler.handleEvent(new SessionStateChanged(false), false);
                resumedFirstTime = true;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        RatingDialogTracker tracker = (RatingDialogTracker) ServiceRegistry.sessionProvider.getValue();
        String simpleName = Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName();
        // pause is in microseconds from the monotonic clock; close is wall-clock milliseconds
        // times 1000, so 1,500 ms becomes 1,500,000. Both are passed to ScheduleEndTask.
        long pause = System.nanoTime() / 1000;
        long close = System.currentTimeMillis() * 1000;
        if (simpleName != null ? Intrinsics.areEqual(StringsKt.trim((CharSequence) simpleName).toString(), "PlayCoreDialogWrapperActivity") : false) {
            ScheduleEndTask action = new ScheduleEndTask(tracker, pause, close);
            IoExecutor.postTask(new DispatchRunnable(tracker, action), "RATING_DIALOG_EXECUTOR");
        }

        FileAttachment attachment = PrefsFactory.DEFAULT;
        // Uses the same check as onActivityStopped, so a destroy can also raise the state change.
        if (StoreHolder.instance.counter.count == 0) {
            Context context = AppContextProvider.getContext();
            if (context != null && ForegroundChecker.isForeground(context)) {
                SessionEventHandler handler = SessionEventHandler.INSTANCE;
                SessionEventHandler.handleEvent(new SessionStateChanged(false), false);
                resumedFirstTime = true;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    }

    @Override
    public final void onTrimMemory(int level) {
        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, which the platform sends when the app's
        // UI is no longer visible; only that level raises the state change and re-arms the flag.
        if (level == 20) {
            SessionEventHandler handler = SessionEventHandler.INSTANCE;
            SessionEventHandler.handleEvent(new SessionStateChanged(false), false);
            resumedFirstTime = true;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        RatingDialogTracker tracker = (RatingDialogTracker) ServiceRegistry.sessionProvider.getValue();
        // The work goes to the tracker's executor, so this callback returns without waiting for
        // it.
        DispatchRunnable task = new DispatchRunnable(tracker, 11, activity);
        tracker.executor.execute(task);
    }
}
