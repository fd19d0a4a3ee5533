package app.wrapper;

import app.chat.sync.ActivityTracker;
import app.util.ErrorLogger;

/**
 * As used by its caller (app.chat.sync.Callback task 1, queued when the app's UI is hidden): the
 * SDK core's view of whether the app is in the foreground. update() re-reads it from the started
 * activities (app.chat.sync.ActivityTracker) and keeps it. One shared instance.
 */
public final class CoreStateManager {
    private static final CoreStateManager INSTANCE = new CoreStateManager();

    /** Whether the app had a started activity at the last update. */
    public volatile boolean foreground;
    /** When the last update ran (ms). */
    public volatile long lastUpdateMillis;

    private CoreStateManager() {
    }

    public static CoreStateManager getInstance() {
        return INSTANCE;
    }

    public void update() {
        foreground = ActivityTracker.startedCount > 0;
        lastUpdateMillis = System.currentTimeMillis();
        ErrorLogger.logVerbose("IBG-Core", "app is in " + (foreground ? "foreground" : "background"));
    }
}
