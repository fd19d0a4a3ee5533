package lambdas;

import session.monitoring.AnalyticsBuilder;
import session.monitoring.AnalyticsFlags;

/**
 * A consumer merged from small lambdas, chosen by kind: ctor (kind, captured value).
 * Kind 27 (session.monitoring.MonitoringAction kind 4): applies a configuration snapshot
 * (AnalyticsFlags) to the running session's analytics: the SDK sampling flag is taken over, and
 * the counters of data that the configuration no longer collects are reset.
 */
public final class IndexedConsumer {
    public final int kind;
    public final Object captured;

    public IndexedConsumer(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public final void accept(Object value) {
        switch (kind) {
            case 27: {
                AnalyticsFlags flags = (AnalyticsFlags) captured;
                AnalyticsBuilder builder = (AnalyticsBuilder) value;
                builder.isSDKSampled = flags.sdkSampled;
                if (!flags.ibgLogsAvailable || !flags.sessionReplayEnabled) {
                    builder.ibgLogsCount = 0L;
                }
                if (!flags.networkLogsAvailable || !flags.networkInfoEnabled) {
                    builder.networkLogsCount = 0L;
                }
                if (!flags.userStepsAvailable || !flags.screenshotsEnabled) {
                    builder.userStepsCount = 0L;
                }
                if (!flags.reproScreenshotsAvailable || !flags.reproScreenshotsEnabled || !flags.reproModeEnabled) {
                    builder.screenshotsCount = 0L;
                    builder.screenshotsMetadataCount = 0L;
                }
                return;
            }
            default:
                throw new IllegalStateException("IndexedConsumer: kind " + kind + " not handled");
        }
    }
}
