package app.dispatch2;

import java.util.concurrent.ExecutorService;

import velretia.ActiveFlowTracker;

/**
 * As seen from its maker (app.util.ServiceLocator.getDispatcher): the app flows' executor
 * ("app_flow_executor") with the flow tracker its work goes to.
 */
public final class SessionCache {
    public final ExecutorService executor;
    public final ActiveFlowTracker tracker;

    public SessionCache(ExecutorService executor, ActiveFlowTracker tracker) {
        this.executor = executor;
        this.tracker = tracker;
    }
}
