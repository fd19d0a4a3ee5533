/*
 * Holds the session replay settings: stored values kept in preferences through PreferenceKeyImpl
 * delegates keyed by SessionPairBuilder entries, plus in-memory mode flags that start true.
 * parseSessionReplay copies the server's "session_replay" object into those preferences, with a
 * default for each absent key. The getters read each value back by passing the KProperty handle at
 * the matching index of $$delegatedProperties. applyModes rewrites the in-memory flags from the
 * level under key 4, and the availability getters combine those flags with the stored values.
 */
package app.replay;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import com.google.android.gms.internal.measurement.N2_2;

import preferences.PrefFactory;

import prefs.PreferenceKeyImpl;

import java.util.Map;

import org.json.JSONObject;

import app.sessions3.SessionPairBuilder;

public final class SessionReplayConfigImpl implements ReplayConfig {
    /**
     * The index of each handle is the contract used by get and set below: 0 is srAvailable, 6
     * reproScreenshotsAvailable, 15 callbackEnabled. Reordering this array would make a getter
     * read a different property's handle.
     */
    public static final KProperty[] $$delegatedProperties = {new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "srAvailable", "getSrAvailable()Z", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "networkLogsAvailable", "getNetworkLogsAvailable()Z", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "networkLogLimit", "getNetworkLogLimit()I", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "ibgLogsAvailable", "getIbgLogsAvailable()Z", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "ibgLogsLimit", "getIbgLogsLimit()I", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "userStepsAvailable", "getUserStepsAvailable()Z", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "isReproScreenshotsAvailable", "isReproScreenshotsAvailable()Z", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "screenshotsCompressionQuality", "getScreenshotsCompressionQuality()F", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "maxSDKSize", "getMaxSDKSize()F", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "maxLogs", "getMaxLogs()I", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "samplingRate", "getSamplingRate()I", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "maxSessionSize", "getMaxSessionSize()F", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "maxScreenshotsSizePerSession", "getMaxScreenshotsSizePerSession()F", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "isMonitoringAvailable", "isMonitoringAvailable()Z", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "internalSessionLinkPrefix", "getInternalSessionLinkPrefix()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(SessionReplayConfigImpl.class, "isCallbackEnabled", "isCallbackEnabled()Z", 0)};
    /** The same property handles, as the session stores read them. */
    public static final KProperty[] properties = $$delegatedProperties;

    public boolean enabled = true;
    /** Set on a cold launch: the next session-replay start is posted with a delay (app.sessions3.ColdLaunchSessionStarter clears it). */
    public volatile boolean sessionReplayEnabled;
    public final PreferenceKeyImpl srAvailable = PrefFactory.preferenceKey(SessionPairBuilder.isEnabled);
    /**
     * Final and set true in the constructor, so isSrEnabled depends only on the stored srAvailable
     * value.
     */
    public final boolean srEnabled;
    public final PreferenceKeyImpl networkLogsAvailable;
    public final boolean networkLogsEnabled;
    public final PreferenceKeyImpl networkLogLimit;
    public final PreferenceKeyImpl ibgLogsAvailable;
    public final boolean ibgLogsEnabled;
    public final PreferenceKeyImpl ibgLogsLimit;
    public final PreferenceKeyImpl userStepsAvailable;
    public final boolean userStepsEnabled;
    public final PreferenceKeyImpl reproScreenshotsAvailable;
    /**
     * Together with reproModeEnabled, monitoringEnabled and recordingEnabled, this is an in-memory
     * flag that starts true and is overwritten only by applyModes.
     */
    public boolean reproScreenshotsEnabled;
    public final PreferenceKeyImpl screenshotsCompressionQuality;
    public boolean reproModeEnabled;
    public final PreferenceKeyImpl maxSdkSize;
    public final PreferenceKeyImpl maxLogs;
    public final PreferenceKeyImpl samplingRate;
    public final PreferenceKeyImpl maxSessionSize;
    public final PreferenceKeyImpl maxScreenshotsSizePerSession;
    public final PreferenceKeyImpl monitoringAvailable;
    public boolean monitoringEnabled;
    public boolean recordingEnabled;
    public final PreferenceKeyImpl internalSessionLinkPrefix;
    public final PreferenceKeyImpl callbackEnabled;

    /**
     * Until applyModes runs, every in-memory mode flag is true, so availability depends only on
     * the stored values.
     */
    public SessionReplayConfigImpl() {
        this.srEnabled = true;
        this.networkLogsAvailable = PrefFactory.preferenceKey(SessionPairBuilder.networkLogsEnabled);
        this.networkLogsEnabled = true;
        this.networkLogLimit = PrefFactory.preferenceKey(SessionPairBuilder.networkLogLimit);
        this.ibgLogsAvailable = PrefFactory.preferenceKey(SessionPairBuilder.instabugLogsEnabled);
        this.ibgLogsEnabled = true;
        this.ibgLogsLimit = PrefFactory.preferenceKey(SessionPairBuilder.instabugLogLimit);
        this.userStepsAvailable = PrefFactory.preferenceKey(SessionPairBuilder.userStepsEnabled);
        this.userStepsEnabled = true;
        this.reproScreenshotsAvailable = PrefFactory.preferenceKey(SessionPairBuilder.screenshotsEnabled);
        this.reproScreenshotsEnabled = true;
        this.screenshotsCompressionQuality = PrefFactory.preferenceKey(SessionPairBuilder.screenshotCompression);
        this.reproModeEnabled = true;
        this.maxSdkSize = PrefFactory.preferenceKey(SessionPairBuilder.maxSdkMb);
        this.maxLogs = PrefFactory.preferenceKey(SessionPairBuilder.maxLogs);
        this.samplingRate = PrefFactory.preferenceKey(SessionPairBuilder.samplingRate);
        this.maxSessionSize = PrefFactory.preferenceKey(SessionPairBuilder.maxSessionMb);
        this.maxScreenshotsSizePerSession = PrefFactory.preferenceKey(SessionPairBuilder.maxSessionScreenshotsMb);
        this.monitoringAvailable = PrefFactory.preferenceKey(SessionPairBuilder.monitoringAvailable);
        this.monitoringEnabled = true;
        this.recordingEnabled = true;
        this.internalSessionLinkPrefix = PrefFactory.preferenceKey(SessionPairBuilder.srSessionLink);
        this.callbackEnabled = PrefFactory.preferenceKey(SessionPairBuilder.callbackEnabled);
    }

    @Override
    public final boolean isReproScreenshotsAvailable() {
        KProperty propertyHandle = $$delegatedProperties[6];
        // Handle 6 must match the screenshots property's position in $$delegatedProperties.
        return ((Boolean) this.reproScreenshotsAvailable.get(propertyHandle, this)).booleanValue();
    }

    /** Whether session callbacks are evaluated (the server's callback_enabled, on by default). */
    public final boolean isCallbackEnabled() {
        KProperty propertyHandle = $$delegatedProperties[15];
        return ((Boolean) this.callbackEnabled.get(propertyHandle, this)).booleanValue();
    }

    @Override
    public final boolean isRecordingAvailable() {
        // All three must hold; for example, with recordingEnabled true but a stored session_replay
        // enabled of false, the result is false.
        return this.recordingEnabled && isSrEnabled() && isReproScreenshotsAvailable();
    }

    @Override
    public final void applyModes(Map modesMap) {
        // A null map throws here; a map without key 4 leaves every flag untouched.
        Intrinsics.checkNotNullParameter(modesMap, "modesMap");
        Integer num = (Integer) modesMap.get(4);
        if (num == null) {
            return;
        }
        int intValue = num.intValue();
        // The level decides the flags: 0 or less turns all four off; 1 turns repro mode and
        // monitoring on and screenshots and recording off; 2 or more turns all four on.
        boolean anyMode = intValue > 0;
        this.reproModeEnabled = anyMode;
        this.monitoringEnabled = anyMode;
        boolean fullMode = intValue > 1;
        this.reproScreenshotsEnabled = fullMode;
        this.recordingEnabled = fullMode;
    }

    @Override
    public final boolean getMonitoringEnabled() {
        // Unlike isMonitoringOn, which returns the raw flag, this also requires session replay to
        // be enabled in storage.
        return this.monitoringEnabled && isSrEnabled();
    }

    @Override
    public final boolean getRecordingEnabled() {
        return this.recordingEnabled;
    }

    @Override
    public final int getMaxMode() {
        // A fixed value of 3, not derived from any stored setting.
        return 3;
    }

    @Override
    public final boolean isMonitoringOn() {
        return this.monitoringEnabled;
    }

    /** Whether monitoring (screenshots in the replay logs) is on: the same as getMonitoringEnabled. */
    public final boolean isMonitoringEnabled() {
        return getMonitoringEnabled();
    }

    public final JSONObject parseSessionReplay(JSONObject jsonObject) {
        // When the key is missing or not an object, nothing is written and null is returned;
        // otherwise every value below is stored and the inner object is returned.
        JSONObject optJSONObject = jsonObject.optJSONObject("session_replay");
        if (optJSONObject != null) {
            KProperty[] propertyHandleArr = $$delegatedProperties;
            // Only "enabled" defaults to false; the other boolean keys default to true. For
            // example, {"session_replay":{}} stores enabled false, network true and sampling_rate
            // 30.
            this.srAvailable.set(propertyHandleArr[0], Boolean.valueOf(optJSONObject.optBoolean("enabled", false)));
            this.networkLogsAvailable.set(propertyHandleArr[1], Boolean.valueOf(optJSONObject.optBoolean("network", true)));
            this.userStepsAvailable.set(propertyHandleArr[5], Boolean.valueOf(optJSONObject.optBoolean("user_steps", true)));
            this.reproScreenshotsAvailable.set(propertyHandleArr[6], Boolean.valueOf(optJSONObject.optBoolean("screenshots", true)));
            // Doubles from the JSON are narrowed to float before they are stored; absent sizes
            // default to 0.25 compression, 50 MB for the SDK, 15 MB per session and 2 MB of
            // screenshots per session.
            this.screenshotsCompressionQuality.set(propertyHandleArr[7], Float.valueOf((float) optJSONObject.optDouble("screenshots_compression", 0.25d)));
            this.ibgLogsAvailable.set(propertyHandleArr[3], Boolean.valueOf(optJSONObject.optBoolean("instabug_log", true)));
            this.maxSdkSize.set(propertyHandleArr[8], Float.valueOf((float) optJSONObject.optDouble("max_sdk_mb", 50.0d)));
            this.maxLogs.set(propertyHandleArr[9], Integer.valueOf(optJSONObject.optInt("max_logs", 500)));
            this.samplingRate.set(propertyHandleArr[10], Integer.valueOf(optJSONObject.optInt("sampling_rate", 30)));
            this.maxSessionSize.set(propertyHandleArr[11], Float.valueOf((float) optJSONObject.optDouble("max_session_mb", 15.0d)));
            this.maxScreenshotsSizePerSession.set(propertyHandleArr[12], Float.valueOf((float) optJSONObject.optDouble("max_session_screenshots_mb", 2.0d)));
            this.monitoringAvailable.set(propertyHandleArr[13], Boolean.valueOf(optJSONObject.optBoolean("monitoring_metadata_enabled", true)));
            // A missing "url" stores the "broken_link" text as the session link prefix.
            String optString = optJSONObject.optString("url", "broken_link");
            Intrinsics.checkNotNullExpressionValue(optString, "optString(SR_SESSION_LIN\u2026SION_LINK_PREFIX_DEFAULT)");
            this.internalSessionLinkPrefix.set(propertyHandleArr[14], optString);
            this.callbackEnabled.set(propertyHandleArr[15], Boolean.valueOf(optJSONObject.optBoolean("callback_enabled", true)));
            return optJSONObject;
        }
        return null;
    }

    public final boolean isSrEnabled() {
        // When srEnabled is false, the stored value is never read.
        if (this.srEnabled) {
            KProperty propertyHandle = $$delegatedProperties[0];
            return ((Boolean) this.srAvailable.get(propertyHandle, this)).booleanValue();
        }
        return false;
    }
}
