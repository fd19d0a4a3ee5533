package apm;

import logging.ApmLogger;

/** Ends the current screen's UI trace when its activity pauses (app.runner.DispatchTask kind 16). */
public final class UiTraceTracker {
    public final ApmLogger logger;
    public final UiTraceFlags flags;
    public final Object stateProvider;
    public final UiTraceStore traceStore;

    public UiTraceTracker(ApmLogger logger, UiTraceFlags flags, Object stateProvider, UiTraceStore traceStore) {
        this.logger = logger;
        this.flags = flags;
        this.stateProvider = stateProvider;
        this.traceStore = traceStore;
    }
}
