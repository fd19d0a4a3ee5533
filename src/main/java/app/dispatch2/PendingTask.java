package app.dispatch2;

import velretia.ActiveFlowTracker;

/**
 * The app flows' registration kept while a report key is active (ReportScheduler and
 * app.tasks.CallableTask kind 3 add it to the task registry; CleanupTask removes it): it ends the
 * launch's open flows through the tracker when told to.
 */
public final class PendingTask {
    public final ActiveFlowTracker tracker;

    public PendingTask(ActiveFlowTracker tracker) {
        this.tracker = tracker;
    }

    /** Ends the launch's open flows with the given reason; null when app flows are disabled. */
    public Boolean endFlows(int endReason, Boolean isBackground) {
        return tracker.endActiveFlows(endReason, isBackground);
    }
}
