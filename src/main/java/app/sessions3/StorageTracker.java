/*
 * Holds the per-session counters that the log and screenshot stores read and update, and checks
 * the aggregate size against the replay configuration.
 */
package app.sessions3;

import app.logging.InstabugLog;
import app.replay.ReplayConfig;
import app.replay.SessionReplayConfigImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StorageTracker {

    public final ReplayConfig configurations;
    /**
     * Starts as false, so every log and screenshot gets status 64 until the flag is set.
     */
    public boolean enabled;
    public int logsInCooldown;
    public long logsSize;
    public long screenshotsSize;
    public long aggregateSize;
    public long cooldownStartMillis;

    public StorageTracker(ReplayConfig configurations) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.configurations = configurations;
        // -1 makes the first cool-down check see a very long elapsed time and open a new window.
        this.cooldownStartMillis = -1L;
    }

    public final boolean isAggregateLimitReached() {
        long aggregate = this.aggregateSize;
        SessionReplayConfigImpl config = (SessionReplayConfigImpl) configurations;
        float limit = ((Number) config.maxSdkSize.getValue(SessionReplayConfigImpl.$$delegatedProperties[8], config)).floatValue();
        float multiplier = 1024L;
        // maxSdkSize is in megabytes: 50.0 gives 52,428,800 bytes, and the limit counts as reached
        // at equality.
        boolean exceeded = aggregate >= (long) (float) Math.ceil(limit * multiplier * multiplier);
        if (exceeded) {
            InstabugLog.log("Logs/Screenshots storing blocked (Max aggregate reached)", 2, "IBG-SR");
        }
        return exceeded;
    }
}
