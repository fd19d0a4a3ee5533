package util;

import java.lang.ref.Reference;

import app.flows.config.VelreTiaSettings;
import app.util.ActiveFlowsLocator;
import flowcache.FlowCacheImpl;
import velretia.ActiveFlowTracker;

/**
 * As used by its caller (anr.AnrReporter.getLazyCache): the shared app-flows cache (held weakly;
 * published under the SdkCore lock) and what it is made from (app.util.ActiveFlowsLocator).
 */
public final class FlowCacheHolder {
    public static volatile Reference<FlowCacheImpl> cache;

    private FlowCacheHolder() {
    }

    public static ActiveFlowTracker getActiveFlowTracker() {
        return ActiveFlowsLocator.activeFlowTracker();
    }

    public static VelreTiaSettings getVelreTiaSettings() {
        return ActiveFlowsLocator.velreTiaSettings();
    }
}
