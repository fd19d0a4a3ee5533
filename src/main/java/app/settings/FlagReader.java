package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import prefs.PrefDelegate;

/**
 * The v3 sessions' configuration, kept in the "instabug_v3_sessions" preferences (set from the
 * server's config by ConfigReader): debug mode, how many sessions to store, sync interval
 * (minutes), how many sessions one sync request carries (also the batch size that syncs at once),
 * the last sync time, experiments, and the non-fatal / ANR / fatal-hang limits. Each setting is a
 * PrefDelegate read with its property handle in properties (the same array as handles).
 */
public final class FlagReader implements FlagConfig, SettingsController {
    public static final FlagReader INSTANCE = new FlagReader();

    public static final KProperty[] properties = {
            handle("debugModeEnabled", "getDebugModeEnabled()Z"),
            handle("storeLimit", "getStoreLimit()I"),
            handle("droppedSessionsCount", "getDroppedSessionsCount()I"),
            handle("syncInterval", "getSyncInterval()J"),
            handle("requestLimit", "getRequestLimit()I"),
            handle("lastSyncTime", "getLastSyncTime()J"),
            handle("experimentsEnabled", "getExperimentsEnabled()Z"),
            handle("experimentsLimit", "getExperimentsLimit()I"),
            handle("syncForced", "getSyncForced()Z"),
            handle("reserved", "getReserved()I"),
            handle("nonFatalsLimit", "getNonFatalsLimit()I"),
            handle("anrsLimit", "getAnrsLimit()I"),
            handle("fatalHangsLimit", "getFatalHangsLimit()I"),
    };
    public static final KProperty[] handles = properties;

    public static final PrefDelegate debugModeEnabled = new V3Pref("ib_v3_debug_mode", Boolean.FALSE);
    public static final PrefDelegate storeLimit = new V3Pref("ib_v3_store_limit", 100);
    public static final PrefDelegate droppedSessionsCount = new V3Pref("ib_v3_dropped_sessions", 0);
    public static final PrefDelegate syncInterval = new V3Pref("ib_v3_sync_interval", 360L);
    public static final PrefDelegate syncIntervalPref = syncInterval;
    public static final PrefDelegate requestLimit = new V3Pref("ib_v3_request_limit", 10);
    public static final PrefDelegate syncLimit = requestLimit;
    public static final PrefDelegate batchThresholdPref = requestLimit;
    public static final PrefDelegate lastSyncTimePref = new V3Pref("ib_v3_last_sync_time", -1L);
    public static final PrefDelegate experimentsEnabled = new V3Pref("ib_v3_experiments_enabled", Boolean.FALSE);
    public static final PrefDelegate enabledDelegate = experimentsEnabled;
    public static final PrefDelegate experimentsLimit = new V3Pref("ib_v3_experiments_limit", 100);
    public static final PrefDelegate limitDelegate = experimentsLimit;
    public static final PrefDelegate nonFatalsLimit = new V3Pref("ib_v3_non_fatals_limit", 100);
    public static final PrefDelegate anrsLimit = new V3Pref("ib_v3_anrs_limit", 100);
    public static final PrefDelegate fatalHangsLimit = new V3Pref("ib_v3_fatal_hangs_limit", 100);

    /** Set to sync the next batch whatever its size and the interval. */
    public volatile boolean syncForced;

    private FlagReader() {
    }

    private static KProperty handle(String name, String signature) {
        return new MutablePropertyReference1Impl(FlagReader.class, name, signature, 0);
    }

    /** Whether v3 sessions are on (the "V3_SESSION" feature). */
    public boolean isEnabled() {
        return FeatureManager.getInstance().getFeatureState("V3_SESSION") == FeatureState.ENABLED;
    }

    public boolean isSyncForced() {
        return syncForced;
    }

    /** A v3 session setting in the "instabug_v3_sessions" preferences (none before the app context is known). */
    static final class V3Pref extends PrefDelegate {
        V3Pref(String key, Object defaultValue) {
            super(defaultValue, key);
        }

        @Override
        public SharedPreferences getPrefs() {
            Context context = AppContextProvider.getApplicationContext();
            return context == null ? null : context.getSharedPreferences("instabug_v3_sessions", Context.MODE_PRIVATE);
        }
    }

    /** Whether the v3 sessions debug mode is on (sent as the APM debug header). */
    public boolean isApmDebugMode() {
        return (Boolean) debugModeEnabled.getValue(properties[0], this);
    }
}
