/*
 * An immutable value object for session settings, in which each field may be null to mean not set.
 * equals, hashCode and toString all cover the same five fields in the same order, so two instances
 * match only when each pair of fields is equal or both are null.
 */
package app.session3;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    public final Boolean sessionEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionRestartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionConfigs)) {
            return false;
        }
        var that = (SessionConfigs) other;
        // areEqual treats two nulls as equal and otherwise uses equals; for the Double field this
        // means 0.0 and -0.0 differ while NaN equals NaN.
        if (!Intrinsics.areEqual(this.sessionEnabled, that.sessionEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionSamplingRate, that.sessionSamplingRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionRestartTimeout, that.sessionRestartTimeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheDuration, that.cacheDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheUpdatedTime, that.cacheUpdatedTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold that uses 0 for null fields, which keeps it consistent with equals:
        // an all-null instance hashes to 0, and one with only sessionEnabled set to TRUE gives
        // 1231 multiplied by 31 four times, which is 1136854351.
        int result = sessionEnabled == null ? 0 : sessionEnabled.hashCode();
        result = 31 * result + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode());
        result = 31 * result + (sessionRestartTimeout == null ? 0 : sessionRestartTimeout.hashCode());
        result = 31 * result + (cacheDuration == null ? 0 : cacheDuration.hashCode());
        result = 31 * result + (cacheUpdatedTime == null ? 0 : cacheUpdatedTime.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Nulls print as "null", so the unset fields stay visible in log output.
        return "SessionConfigs(sessionEnabled=" + sessionEnabled + ", sessionSamplingRate=" + sessionSamplingRate + ", sessionRestartTimeout=" + sessionRestartTimeout + ", cacheDuration=" + cacheDuration + ", cacheUpdatedTime=" + cacheUpdatedTime + ")";
    }
}
