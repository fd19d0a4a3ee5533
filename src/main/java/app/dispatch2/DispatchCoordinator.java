package app.dispatch2;

import anr.TraceFeatureFactory;
import queue.ReportQueue;

/**
 * The report key app.util.ServiceLocator.createComponents gives the app flows' report scheduler:
 * the feature's trace factory and its report queue.
 */
public final class DispatchCoordinator extends ConditionalPropertyParcel {
    public final TraceFeatureFactory traceFactory;
    public final ReportQueue queue;

    public DispatchCoordinator(TraceFeatureFactory traceFactory, ReportQueue queue) {
        this.traceFactory = traceFactory;
        this.queue = queue;
    }
}
