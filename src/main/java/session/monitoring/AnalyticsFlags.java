/*
 * Takes a one-time snapshot of session replay configuration switches plus the SDK sampled flag,
 * which MonitoringAction passes on together with the current session's analytics. Values are read
 * only in the constructor, so later configuration changes do not reach an existing instance.
 */
package session.monitoring;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import app.replay.ReplayConfig;

import app.replay.SessionReplayConfigImpl;

public final class AnalyticsFlags {
    public final boolean sdkSampled;
    public final boolean reproScreenshotsEnabled;
    public final boolean ibgLogsAvailable;
    public final boolean sessionReplayEnabled;
    public final boolean networkLogsAvailable;
    public final boolean networkInfoEnabled;
    public final boolean userStepsAvailable;
    public final boolean screenshotsEnabled;
    public final boolean reproModeEnabled;
    public final boolean reproScreenshotsAvailable;

    public AnalyticsFlags(ReplayConfig replayConfig, boolean z) {
        Intrinsics.checkNotNullParameter(replayConfig, "configurations");
        this.sdkSampled = z;
        // The configuration must be a SessionReplayConfigImpl, or this cast throws
        // ClassCastException.
        SessionReplayConfigImpl sessionReplayConfigImpl = (SessionReplayConfigImpl) replayConfig;
        KProperty[] properties = SessionReplayConfigImpl.$$delegatedProperties;
        // The three availability flags come from delegated properties read through their delegates
        // with a KProperty. Indexes 3, 1 and 5 select entries in $$delegatedProperties and must
        // stay in step with that array's order.
        KProperty ibgLogsProperty = properties[3];
        this.ibgLogsAvailable = (Boolean) sessionReplayConfigImpl.ibgLogsAvailable.read(ibgLogsProperty, sessionReplayConfigImpl);
        // sessionReplayEnabled, networkInfoEnabled and screenshotsEnabled are taken from
        // ibgLogsEnabled, networkLogsEnabled and userStepsEnabled respectively.
        this.sessionReplayEnabled = sessionReplayConfigImpl.ibgLogsEnabled;
        KProperty networkLogsProperty = properties[1];
        this.networkLogsAvailable = (Boolean) sessionReplayConfigImpl.networkLogsAvailable.read(networkLogsProperty, sessionReplayConfigImpl);
        this.networkInfoEnabled = sessionReplayConfigImpl.networkLogsEnabled;
        KProperty userStepsProperty = properties[5];
        this.userStepsAvailable = (Boolean) sessionReplayConfigImpl.userStepsAvailable.read(userStepsProperty, sessionReplayConfigImpl);
        this.screenshotsEnabled = sessionReplayConfigImpl.userStepsEnabled;
        this.reproModeEnabled = sessionReplayConfigImpl.reproModeEnabled;
        this.reproScreenshotsAvailable = sessionReplayConfigImpl.isReproScreenshotsAvailable();
        this.reproScreenshotsEnabled = sessionReplayConfigImpl.reproScreenshotsEnabled;
    }
}
