package app.reporting;

import android.content.SharedPreferences;

/** Writes crash data for the open session: non-fatal events (app.task.TaskRunnable kind 3) and report flags (kind 2). */
public final class CrashReportController {
    public final app.persist.SessionRecorder sessionRecorder;
    private final SharedPreferences flags;
    public CrashHandler uncaughtHandler;
    private volatile String currentSessionId;

    public CrashReportController(app.persist.SessionRecorder sessionRecorder, SharedPreferences flags) {
        this.sessionRecorder = sessionRecorder;
        this.flags = flags;
    }

    public void openSession(String sessionId) {
        currentSessionId = sessionId;
    }

    public String getCurrentSessionId() {
        return currentSessionId;
    }

    /** Installs the crash handler ahead of the current default one. */
    public void enableExceptionHandling() {
        uncaughtHandler = new CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
    }

    public void updateFlag(String key, Boolean value) {
        flags.edit().putBoolean(key, value).apply();
    }
}
