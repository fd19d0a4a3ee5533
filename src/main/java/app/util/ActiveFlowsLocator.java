package app.util;

import java.lang.ref.Reference;

import app.flows.config.VelreTiaSettings;
import velretia.ActiveFlowTracker;

/** Where the active-flows pieces are found: the tracker, its settings and the cached flow sink. */
public final class ActiveFlowsLocator {
    public static volatile Reference cachedSink;
    public static volatile ActiveFlowTracker tracker;
    public static volatile VelreTiaSettings settings;

    private ActiveFlowsLocator() {
    }

    public static ActiveFlowTracker activeFlowTracker() {
        return tracker;
    }

    public static VelreTiaSettings velreTiaSettings() {
        return settings;
    }
}
