package app.sinks;

import app.flows.config.VelreTiaSettings;
import channels.EventSink;
import velretia.ActiveFlowTracker;

/** The event sink of the active app flows: queues app state events for the flow tracker. */
public final class FlowEventSink extends EventSink {
    public final ActiveFlowTracker tracker;
    public final VelreTiaSettings settings;
    public final int kind;

    public FlowEventSink(ActiveFlowTracker tracker, VelreTiaSettings settings, int kind) {
        this.tracker = tracker;
        this.settings = settings;
        this.kind = kind;
    }
}
