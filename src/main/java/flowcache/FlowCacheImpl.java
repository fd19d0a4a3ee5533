package flowcache;

import app.flows.config.VelreTiaSettings;
import velretia.ActiveFlowTracker;

/**
 * As used by its caller (anr.AnrReporter.getLazyCache kind 20): the app-flows cache over the
 * active flows tracker and the app-flows settings (kind 0).
 */
public final class FlowCacheImpl implements FlowCache {
    public final ActiveFlowTracker tracker;
    public final VelreTiaSettings settings;
    public final int kind;

    public FlowCacheImpl(ActiveFlowTracker tracker, VelreTiaSettings settings, int kind) {
        this.tracker = tracker;
        this.settings = settings;
        this.kind = kind;
    }
}
