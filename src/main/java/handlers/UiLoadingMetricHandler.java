package handlers;

import apm.data.Timestamp;
import apm.data.ZeroTimestamp;
import i3.SessionStateBuilder;

/**
 * As used by its callers (ui.loading.UiLoadingManager, ScreenLoadingWrapper): collects the
 * timestamps of one activity's loading phases (one slot per phase, a ZeroTimestamp until the
 * phase is seen) and the calculator that turns them into the loading metric.
 */
public final class UiLoadingMetricHandler {
    /** Number of phase slots the calculator expects. */
    public static final int PHASES = 11;

    public final SessionStateBuilder metricsCalculator;
    public final Timestamp[] subHandlers;

    public UiLoadingMetricHandler(SessionStateBuilder metricsCalculator) {
        this.metricsCalculator = metricsCalculator;
        this.subHandlers = new Timestamp[PHASES];
        ZeroTimestamp empty = new ZeroTimestamp(0);
        for (int i = 0; i < PHASES; i++) {
            this.subHandlers[i] = empty;
        }
    }
}
