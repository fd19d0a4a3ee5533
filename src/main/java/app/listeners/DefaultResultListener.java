package app.listeners;

import velretia.ActiveFlowTracker;

/**
 * The app flows' shared result listener (app.reporting.CleanupTask kind 1 makes it over the flow
 * tracker, kind 0): when told, the flows of this launch that are still open end as abandoned
 * (end reason 1, "abandonment").
 */
public final class DefaultResultListener implements ResultListener {
    public final ActiveFlowTracker tracker;
    public final int kind;

    public DefaultResultListener(ActiveFlowTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void notifyResult(Object result) {
        this.tracker.endActiveFlows(1, null);
    }
}
