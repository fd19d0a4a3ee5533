package app.executors;

/**
 * The executor of the app flows' report scheduler (app.reporting.ReportScheduler): it keeps the
 * result listener that is told when the scheduler is cleaned up (app.reporting.CleanupTask kind 0).
 */
public class TaskExecutor {
    /** The listener (an app.listeners.ResultListener) or null. */
    public volatile Object callback;

    public Object getCallback() {
        return this.callback;
    }
}
