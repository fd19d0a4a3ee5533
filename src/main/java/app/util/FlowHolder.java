package app.util;

import java.lang.ref.Reference;

import app.dispatch2.PendingTask;
import velretia.ActiveFlowTracker;

/**
 * The app flows' shared pieces: the result listener (held weakly, made by CleanupTask), the flow
 * tracker (the one app.util.ServiceLocator.getFlowProvider() makes, registered here with
 * setTracker) and the pending task a report key registers.
 */
public final class FlowHolder {
    public static volatile Reference listenerRef;

    private FlowHolder() {
    }

    private static volatile ActiveFlowTracker tracker;

    public static void setTracker(ActiveFlowTracker flowTracker) {
        tracker = flowTracker;
    }

    public static ActiveFlowTracker getTracker() {
        return tracker;
    }

    /** A pending task over the flow tracker, or null when there is no tracker (flows unavailable). */
    public static PendingTask createPendingTask() {
        ActiveFlowTracker tracker = getTracker();
        return tracker != null ? new PendingTask(tracker) : null;
    }
}
