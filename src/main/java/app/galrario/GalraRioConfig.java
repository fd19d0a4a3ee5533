/*
 * Reads the WebView trace settings from SharedPreferences through PrefValue delegates, each built
 * with a key and a default, and decides whether tracing runs. properties holds the Kotlin property
 * references that the delegates are read with. isTracingEnabled needs two UI flags, the
 * UI_LOADING_SDK_ENABLED flag, the stored featureEnabled preference and the enabled field to all
 * be true.
 */
package app.galrario;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.version.SdkStorage;

import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.N2_2;

import prefs.PrefDelegate;
import prefs.PrefValue;

import settings2.FeatureFlags;

import storage.Preferences;

/**
 * Configuration of the (partial) WebView trace
 */
public final class GalraRioConfig implements SdkFeatureHolder {

    /**
     * isTracingEnabled passes properties[2], the featureEnabled reference, so the entries must
     * keep their positions.
     */
    public static final KProperty[] properties = {
            new PropertyReference1Impl(GalraRioConfig.class, "_requestLimit", "get_requestLimit()I", 0),
            N2_2.s(null, GalraRioConfig.class, "_storeLimit", "get_storeLimit()I", 0),
            new PropertyReference1Impl(GalraRioConfig.class, "featureEnabled", "getFeatureEnabled()Z", 0),
            new PropertyReference1Impl(GalraRioConfig.class, "maxCallbackThresholdMs", "getMaxCallbackThresholdMs()I", 0),
            new PropertyReference1Impl(GalraRioConfig.class, "partialViewEnabled", "getPartialViewEnabled()Z", 0),
            new PropertyReference1Impl(GalraRioConfig.class, "partialViewPercentage", "getPartialViewPercentage()F", 0),
    };

    public final FeatureFlags flags;
    public final SdkStorage storage;
    public final PrefDelegate featureEnabled;
    public final PrefDelegate partialViewEnabled;
    public final PrefDelegate partialViewPercentage;
    public final PrefDelegate requestLimit;
    public final PrefDelegate storeLimit;
    public final PrefDelegate maxCallbackThresholdMs;
    public final boolean enabled;

    public GalraRioConfig(FeatureFlags flags, SdkStorage storage, Preferences preferences) {
        this.flags = flags;
        this.storage = storage;
        // The cast throws ClassCastException at construction if preferences.target is not a
        // SharedPreferences.
        SharedPreferences prefs = (SharedPreferences) preferences.target;
        // Defaults: feature and partial view off, request limit 200, store limit 1000, callback
        // threshold 2000 ms, partial view percentage 0.75.
        featureEnabled = new PrefValue(prefs, "key_web_view_trace_feature_enabled", false);
        requestLimit = new PrefValue(prefs, "key_web_view_trace_request_limit", REQUEST_LIMIT_DEFAULT_VALUE);
        storeLimit = new PrefValue(prefs, "key_web_view_trace_store_limit", STORE_LIMIT_DEFAULT_VALUE);
        maxCallbackThresholdMs = new PrefValue(prefs, "key_web_view_trace_max_callback_threshold", CALLBACK_THRESHOLD_DEFAULT_VALUE);
        partialViewEnabled = new PrefValue(prefs, "key_web_view_trace_partial_feature_enabled", false);
        partialViewPercentage = new PrefValue(prefs, "key_web_view_trace_partial_view_percentage", 0.75f);
        // enabled is final and set to true here, so the last term of isTracingEnabled always
        // holds.
        enabled = true;
    }

    public final boolean isTracingEnabled() {
        // The && chain short-circuits, so the flag store and the preference are read only when
        // both UI flags are on; a null stored flag fails when it is unboxed to Boolean.
        return flags.isUiHangEnabled() &&
                flags.isUiLoadingEnabled() &&
                (Boolean) flags.flagStore.getFlag("UI_LOADING_SDK_ENABLED") &&
                (Boolean) featureEnabled.getValue(properties[2], this) && enabled;
    }

    /**
     * These are static, so they are set before any instance is built even though they are declared
     * after the constructor.
     */
    private static final int STORE_LIMIT_DEFAULT_VALUE = 1000;
    private static final int REQUEST_LIMIT_DEFAULT_VALUE = 200;
    private static final int CALLBACK_THRESHOLD_DEFAULT_VALUE = 2000;
}
