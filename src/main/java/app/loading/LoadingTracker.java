package app.loading;

import android.app.Activity;

import app.wrapper.InternalActivity;
import logging.ApmLogger;
import ui.loading.UiLoadingManager;

/**
 * As used by its caller (app.chat.sync.TaskRunnable kind 7, native screen loading at
 * onActivityPaused): the APM screen-loading handler of the app's activities: its logger and the
 * UI loading manager that keeps one screen-loading record per activity.
 */
public final class LoadingTracker {
    public final ApmLogger apmLogger;
    public final UiLoadingManager uiLoadingManager;

    public LoadingTracker(ApmLogger apmLogger, UiLoadingManager uiLoadingManager) {
        this.apmLogger = apmLogger;
        this.uiLoadingManager = uiLoadingManager;
    }

    /** Screen loading is measured for the app's own activities, not for the SDK's (InternalActivity). */
    public static boolean isTrackedActivity(LoadingTracker tracker, Activity activity) {
        return tracker.uiLoadingManager != null && activity != null && !(activity instanceof InternalActivity);
    }
}
