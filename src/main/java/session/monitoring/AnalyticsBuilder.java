/*
 * Accumulates per-session monitoring counters and serializes them to a JSON object: log, network,
 * step and screenshot counts, drop counts, a storage-violation flag, an error set and a sampled
 * flag. SessionEventHandler keeps the live instance as its current session. Before saving, callers
 * take a copy so the stored value keeps the counters as they were at that moment. The fields are
 * public and mutable, so equals and hashCode follow the current values, and an instance used as a
 * map or set key must not change while it is stored.
 */
package session.monitoring;

import kotlin.jvm.internal.Intrinsics;

import app.util.ResultHelper;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AnalyticsBuilder {
    /**
     * Never null: both constructors end in the main one, which rejects a null session id, and
     * hashCode calls its hashCode directly.
     */
    public final String sessionId;
    public long ibgLogsCount;
    public long networkLogsCount;
    public long userStepsCount;
    public long screenshotsMetadataCount;
    public long screenshotsCount;
    public long samplingDrops;
    public long sessionStorageViolationDrops;
    public long screenshotsStorageViolationDrops;
    public boolean aggregateStorageViolation;
    /**
     * Stored as passed, not copied; the secondary constructor supplies an insertion-ordered
     * LinkedHashSet. It is never null for the same reason as sessionId.
     */
    public final Set errors;
    public boolean isSDKSampled;
    /** Items dropped while the store cooled down after a limit (kept in memory only). */
    public long droppedOnCoolDown;

    /**
     * Parameters follow field order: j to j8 are the eight counters from ibgLogsCount to
     * screenshotsStorageViolationDrops, z is the aggregate flag, set is the errors and z2 is the
     * sampled flag. droppedOnCoolDown is not a parameter and starts at 0.
     */
    public AnalyticsBuilder(String str, long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, boolean z, Set set, boolean z2) {
        Intrinsics.checkNotNullParameter(str, "sessionId");
        Intrinsics.checkNotNullParameter(set, "errors");
        this.sessionId = str;
        this.ibgLogsCount = j;
        this.networkLogsCount = j2;
        this.userStepsCount = j3;
        this.screenshotsMetadataCount = j4;
        this.screenshotsCount = j5;
        this.samplingDrops = j6;
        this.sessionStorageViolationDrops = j7;
        this.screenshotsStorageViolationDrops = j8;
        this.aggregateStorageViolation = z;
        this.errors = set;
        this.isSDKSampled = z2;
    }

    /**
     * Copies every constructor field into a new instance. The counters become independent, but
     * errors is the same Set object, so adding an error to either instance shows in both.
     * droppedOnCoolDown is not carried over and is 0 in the copy.
     */
    public static AnalyticsBuilder copy(AnalyticsBuilder analyticsBuilder) {
        String sessionId = analyticsBuilder.sessionId;
        long ibgLogsCount = analyticsBuilder.ibgLogsCount;
        long networkLogsCount = analyticsBuilder.networkLogsCount;
        long userStepsCount = analyticsBuilder.userStepsCount;
        long screenshotsMetadataCount = analyticsBuilder.screenshotsMetadataCount;
        long screenshotsCount = analyticsBuilder.screenshotsCount;
        long samplingDrops = analyticsBuilder.samplingDrops;
        long sessionStorageViolationDrops = analyticsBuilder.sessionStorageViolationDrops;
        long screenshotsStorageViolationDrops = analyticsBuilder.screenshotsStorageViolationDrops;
        boolean aggregateStorageViolation = analyticsBuilder.aggregateStorageViolation;
        Set errors = analyticsBuilder.errors;
        boolean isSDKSampled = analyticsBuilder.isSDKSampled;
        analyticsBuilder.getClass();
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(errors, "errors");
        return new AnalyticsBuilder(sessionId, ibgLogsCount, networkLogsCount, userStepsCount, screenshotsMetadataCount, screenshotsCount, samplingDrops, sessionStorageViolationDrops, screenshotsStorageViolationDrops, aggregateStorageViolation, errors, isSDKSampled);
    }

    /**
     * Builds the JSON with snake_case keys; errors becomes a JSONArray of the set's elements in
     * iteration order, and droppedOnCoolDown is not written.
     */
    public final JSONObject toJson() {
        Object result;
        try {
            JSONObject jSONObject = new JSONObject();
            result = jSONObject;
            jSONObject.put("session_id", this.sessionId);
            jSONObject.put("ibg_logs_count", this.ibgLogsCount);
            jSONObject.put("network_logs_count", this.networkLogsCount);
            jSONObject.put("user_steps_count", this.userStepsCount);
            jSONObject.put("screenshots_metadata_count", this.screenshotsMetadataCount);
            jSONObject.put("screenshots_count", this.screenshotsCount);
            jSONObject.put("sampling_drops", this.samplingDrops);
            jSONObject.put("session_storage_violation_drops", this.sessionStorageViolationDrops);
            jSONObject.put("screenshots_storage_violation_drops", this.screenshotsStorageViolationDrops);
            jSONObject.put("aggregate_storage_violation", this.aggregateStorageViolation);
            jSONObject.put("errors", new JSONArray(this.errors));
            jSONObject.put("sdk_sampled", this.isSDKSampled);
        } catch (Throwable th) {
            // A throw during the puts discards the partly built object and stores the value from
            // ResultHelper.failure in its place; the check below turns a kotlin.Result.Failure
            // into null.
            result = ResultHelper.failure(th);
        }
        return (JSONObject) (result instanceof kotlin.Result.Failure ? null : result);
    }

    /**
     * Compares the twelve constructor fields and ignores droppedOnCoolDown, so two instances that
     * differ only there are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsBuilder)) {
            return false;
        }
        AnalyticsBuilder analyticsBuilder = (AnalyticsBuilder) obj;
        String str = analyticsBuilder.sessionId;
        if (!Intrinsics.areEqual(this.sessionId, str)) {
            return false;
        }
        if (this.ibgLogsCount != analyticsBuilder.ibgLogsCount) {
            return false;
        }
        if (this.networkLogsCount != analyticsBuilder.networkLogsCount) {
            return false;
        }
        if (this.userStepsCount != analyticsBuilder.userStepsCount) {
            return false;
        }
        if (this.screenshotsMetadataCount != analyticsBuilder.screenshotsMetadataCount) {
            return false;
        }
        if (this.screenshotsCount != analyticsBuilder.screenshotsCount) {
            return false;
        }
        if (this.samplingDrops != analyticsBuilder.samplingDrops) {
            return false;
        }
        if (this.sessionStorageViolationDrops != analyticsBuilder.sessionStorageViolationDrops) {
            return false;
        }
        if (this.screenshotsStorageViolationDrops != analyticsBuilder.screenshotsStorageViolationDrops) {
            return false;
        }
        if (this.aggregateStorageViolation != analyticsBuilder.aggregateStorageViolation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errors, analyticsBuilder.errors)) {
            return false;
        }
        return this.isSDKSampled == analyticsBuilder.isSDKSampled;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int with x ^ (x >>> 32), as Long.hashCode does, and booleans
        // count as 1 or 0; e.g. a count of 5 contributes 5, while 2^32 contributes 1.
        int hashCode = (((((((((this.sessionId.hashCode() * 31
                + ((int) (this.ibgLogsCount ^ this.ibgLogsCount >>> 32))) * 31
                + ((int) (this.networkLogsCount ^ this.networkLogsCount >>> 32))) * 31
                + ((int) (this.userStepsCount ^ this.userStepsCount >>> 32))) * 31
                + ((int) (this.screenshotsMetadataCount ^ this.screenshotsMetadataCount >>> 32))) * 31
                + ((int) (this.screenshotsCount ^ this.screenshotsCount >>> 32))) * 31
                + ((int) (this.samplingDrops ^ this.samplingDrops >>> 32))) * 31
                + ((int) (this.sessionStorageViolationDrops ^ this.sessionStorageViolationDrops >>> 32))) * 31
                + ((int) (this.screenshotsStorageViolationDrops ^ this.screenshotsStorageViolationDrops >>> 32))) * 31
                + (this.aggregateStorageViolation ? 1 : 0)) * 31;
        int hashCode2 = (this.errors.hashCode() + hashCode) * 31;
        return hashCode2 + (this.isSDKSampled ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The output is labelled SRAnalytics rather than with the class name.
        StringBuilder sb = new StringBuilder("SRAnalytics(sessionId=");
        sb.append(this.sessionId);
        sb.append(", ibgLogsCount=");
        sb.append(this.ibgLogsCount);
        sb.append(", networkLogsCount=");
        sb.append(this.networkLogsCount);
        sb.append(", userStepsCount=");
        sb.append(this.userStepsCount);
        sb.append(", screenshotsMetadataCount=");
        sb.append(this.screenshotsMetadataCount);
        sb.append(", screenshotsCount=");
        sb.append(this.screenshotsCount);
        sb.append(", samplingDrops=");
        sb.append(this.samplingDrops);
        sb.append(", sessionStorageViolationDrops=");
        sb.append(this.sessionStorageViolationDrops);
        sb.append(", screenshotsStorageViolationDrops=");
        sb.append(this.screenshotsStorageViolationDrops);
        sb.append(", aggregateStorageViolation=");
        sb.append(this.aggregateStorageViolation);
        sb.append(", errors=");
        sb.append(this.errors);
        sb.append(", isSDKSampled=");
        return sb.append(this.isSDKSampled).append(')').toString();
    }

    // Bit 0x800 of the mask set means the sampled flag falls back to false
    public AnalyticsBuilder(int mask, String str, boolean z) {
        // Starts every counter at 0 with an empty error set. SessionReplayMonitor.initSession
        // passes mask 4094 (0xFFE), whose 0x800 bit is set: 4094 & 0x800 = 2048, which is not 0,
        // so isSDKSampled starts false whatever z is.
        this(str, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, new LinkedHashSet(), (mask & 0x800) != 0 ? false : z);
    }
}
