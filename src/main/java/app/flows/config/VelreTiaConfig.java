/*
 * Keeps the app flows settings in SharedPreferences as six typed preference values. Each value has
 * its own key and default, and all are built in the constructor over the preferences object held
 * by the handler. PROPERTIES pairs each delegate with a property reference by index, and every
 * read and write must pass the matching index: 0 request limit, 1 store limit, 2 enabled, 3
 * attributes enabled, 4 attributes store limit and 5 idling threshold. isEnabled also requires the
 * feature flag, and getRequestLimit passes the stored limit through the storage object before
 * returning it.
 */
package app.flows.config;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.N2_2;

import app.chat.sync.ChatActionHandler;
import settings2.FeatureFlags;

import prefs.PrefDelegate;
import prefs.PrefValue;

import app.version.SdkStorage;

public final class VelreTiaConfig implements VelreTiaSettings {

    /** The companion its makers name (app.util.ServiceLocator.getApmConfig); it holds nothing. */
    public static final Object INSTANCE = new Object();

    public final FeatureFlags featureFlags;
    public final SdkStorage storage;

    /**
     * The array order is a contract: getters here and VelreTiaConfigParser pick entries by
     * position, so reordering it pairs delegates with the wrong property reference.
     */
    public static final KProperty[] PROPERTIES = {new PropertyReference1Impl(VelreTiaConfig.class, "_requestLimit", "get_requestLimit()I", 0), N2_2.s(null, VelreTiaConfig.class, "_storeLimit", "get_storeLimit()I", 0), new PropertyReference1Impl(VelreTiaConfig.class, "featureEnabled", "getFeatureEnabled()Z", 0), new PropertyReference1Impl(VelreTiaConfig.class, "attributesEnabled", "getAttributesEnabled()Z", 0), new PropertyReference1Impl(VelreTiaConfig.class, "attributesStoreLimit", "getAttributesStoreLimit()I", 0), new PropertyReference1Impl(VelreTiaConfig.class, "idlingTimeThresholdMs", "getIdlingTimeThresholdMs()I", 0)};
    public final PrefDelegate featureEnabledPref;
    public final PrefDelegate attributesEnabledPref;
    public final PrefDelegate requestLimitPref;
    public final PrefDelegate storeLimitPref;
    public final PrefDelegate attributesStoreLimitPref;
    public final PrefDelegate idlingTimeThresholdPref;

    public VelreTiaConfig(FeatureFlags featureFlags, SdkStorage storage, ChatActionHandler preferences) {
        PrefValue bool;
        this.featureFlags = featureFlags;
        this.storage = storage;
        // The handler's target must be a SharedPreferences instance, or this cast throws
        // ClassCastException and no config is built.
        bool = new PrefValue((SharedPreferences) preferences.target, "key_app_flows_feature_enabled", Boolean.valueOf(false));
        this.featureEnabledPref = bool;
        bool = new PrefValue((SharedPreferences) preferences.target, "key_app_flow_attributes_enabled", Boolean.valueOf(true));
        this.attributesEnabledPref = bool;
        bool = new PrefValue((SharedPreferences) preferences.target, "key_app_flows_request_limit", Integer.valueOf(200));
        this.requestLimitPref = bool;
        bool = new PrefValue((SharedPreferences) preferences.target, "key_app_flows_store_limit", Integer.valueOf(1000));
        this.storeLimitPref = bool;
        bool = new PrefValue((SharedPreferences) preferences.target, "key_app_flow_attributes_store_limit", Integer.valueOf(5));
        this.attributesStoreLimitPref = bool;
        bool = new PrefValue((SharedPreferences) preferences.target, "key_app_flows_idling_time_threshold_ms", Integer.valueOf(60000));
        this.idlingTimeThresholdPref = bool;
    }

    @Override
    public final boolean isEnabled() {
        VelreTiaConfig velreTiaConfig = this;
        // Both checks must pass. The && short-circuits, so the stored flag is not read when the
        // feature flag is off, and a stored true alone never enables the feature.
        return featureFlags.isEnabled() && ((Boolean) velreTiaConfig.featureEnabledPref.getValue(PROPERTIES[2], this)).booleanValue();
    }

    @Override
    public final int getRequestLimit() {
        VelreTiaConfig velreTiaConfig = this;
        // The stored int, 200 by default, is widened to long for adjustLimit and the long result
        // is cast back to int.
        return (int) storage.adjustLimit((long) ((Number) velreTiaConfig.requestLimitPref.getValue(PROPERTIES[0], this)).intValue());
    }
}
