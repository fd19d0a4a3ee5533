/*
 * Writes one remote JSON configuration into one of three preference-backed settings objects,
 * chosen by the type passed in with the object. parse locates the relevant section, which is
 * "traces", "composables" or "ui.webviews". It hands that section to the matching parse method,
 * which stores each field or falls back to a default. A missing section, or an explicit
 * enabled=false, leads to disableAll, which resets every preference of the active type. Failures
 * thrown while parsing are caught, logged twice and swallowed, so parse itself does not throw on
 * bad content.
 */
package app.flows.config;

import logging.Logger2;

import kotlin.reflect.KProperty;

import app.util.ErrorLogger;
import app.util.StreamUtils;
import app.util.ResultHelper;

import app.galrario.SdkFeatureHolder;
import app.galrario.GalraRioConfig;

import app.compose.trace.ComposeConfig;

import app.components.SdkCore;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import org.json.JSONObject;

import logging.ApmLogger;

import prefs.PrefDelegate;

public final class VelreTiaConfigParser {
    // 0 handles app flows, 1 compose spans, any other value WebViews
    public final int type;
    /**
     * Settings object whose delegates are written. It is cast on every access according to type.
     */
    public final Object config;

    /**
     * The instance must match the type: VelreTiaSettings for 0, ComposeConfig for 1,
     * SdkFeatureHolder otherwise, or the casts below throw.
     */
    public VelreTiaConfigParser(int i, Object instance) {
        this.type = i;
        this.config = instance;
    }

    /**
     * Takes the full configuration object and routes to one section by type. Each branch wraps its
     * work so that an exception becomes a logged failure instead of propagating.
     */
    public final void parse(JSONObject json) {
        Object result;
        switch (this.type) {
            case 0:
                VelreTiaConfigParser tracesParser = this;
                try {
                    // has() is true even for a JSON null value. In that case parseTraces finds no
                    // object and leaves the stored values untouched instead of disabling them.
                    if (json.has("traces")) {
                        tracesParser.parseTraces(json);
                    } else {
                        SdkCore.getLogger();
                        ApmLogger.log("Can't parse app flow configurations, object is null.");
                        // With no "traces" key, stored values are reset so that stale settings
                        // from an earlier config do not stay active.
                        tracesParser.disableAll();
                    }
                    // Unit marks success. On a throw, the failure wrapper is stored instead, and
                    // exceptionOrNull returns its Throwable or null for Unit.
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultHelper.createFailure(th);
                }
                Throwable tracesError = ResultUnwrapper.exceptionOrNull(result);
                if (tracesError != null) {
                    String tracesMessage = StreamUtils.buildMessage(null, tracesError);
                    // The error goes to both loggers with the same built message, and then the
                    // method returns normally without rethrowing.
                    Logger2.log(0, tracesMessage, tracesError);
                    ErrorLogger.logError("IBG-Core", tracesMessage, tracesError);
                    return;
                }
                return;
            case 1:
                VelreTiaConfigParser composablesParser = this;
                try {
                    if (json.has("composables")) {
                        // As with traces, a present but non-object "composables" value makes
                        // parseComposables do nothing rather than reset.
                        composablesParser.parseComposables(json);
                    } else {
                        SdkCore.getLogger();
                        ApmLogger.log("Can't parse compose spans configurations, object is null.");
                        composablesParser.disableAll();
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th2) {
                    result = ResultHelper.createFailure(th2);
                }
                Throwable composablesError = ResultUnwrapper.exceptionOrNull(result);
                if (composablesError != null) {
                    String composablesMessage = StreamUtils.buildMessage(null, composablesError);
                    Logger2.log(0, composablesMessage, composablesError);
                    ErrorLogger.logError("IBG-Core", composablesMessage, composablesError);
                    return;
                }
                return;
            default:
                // WebViews need two levels, "ui" then "webviews". If either is absent or not an
                // object, control falls through to the reset below.
                JSONObject optJSONObject = json.optJSONObject("ui");
                if (optJSONObject != null) {
                    JSONObject optJSONObject2 = optJSONObject.optJSONObject("webviews");
                    if (optJSONObject2 != null) {
                        try {
                            // Unlike the other two branches, this passes the inner "webviews"
                            // object itself, so parseWebViews reads its fields directly.
                            parseWebViews(optJSONObject2);
                            result = Unit.INSTANCE;
                        } catch (Throwable th3) {
                            result = ResultHelper.createFailure(th3);
                        }
                        Throwable webViewsError = ResultUnwrapper.exceptionOrNull(result);
                        if (webViewsError != null) {
                            String webViewsMessage = StreamUtils.buildMessage(null, webViewsError);
                            Logger2.log(0, webViewsMessage, webViewsError);
                            ErrorLogger.logError("IBG-Core", webViewsMessage, webViewsError);
                            return;
                        }
                        return;
                    }
                }
                SdkCore.getLogger();
                ApmLogger.log("Can't parse WebViews configurations, object is null.");
                // This reset runs outside any try block, so an exception from disableAll here
                // would propagate to the caller.
                disableAll();
                return;
        }
    }

    /**
     * Takes the outer object and looks up "traces" itself. Fields are written in a fixed order,
     * and the enabled flag comes first so that a disabled config can stop early.
     */
    public void parseTraces(JSONObject object) {
        boolean defaultAttributesEnabled;
        JSONObject optJSONObject = object.optJSONObject("traces");
        if (optJSONObject != null) {
            // A missing or non-boolean "enabled" counts as false, so a "traces" object without it
            // disables the feature.
            boolean enabled = optJSONObject.optBoolean("enabled", false);
            PrefDelegate featureEnabledPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).featureEnabledPref;
            KProperty[] properties = VelreTiaConfig.PROPERTIES;
            PrefDelegate prefDelegate = featureEnabledPref;
            KProperty property = properties[2];
            Boolean boolValueOf = Boolean.valueOf(enabled);
            // The flag is stored before the check. When it is false, disableAll then resets this
            // same preference along with the others.
            prefDelegate.setValue(property, boolValueOf);
            if (!enabled) {
                // Disabling skips every remaining field and resets all six values, so the limits
                // below are written only when enabled is true.
                disableAll();
                return;
            }
            PrefDelegate attributesEnabledPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).attributesEnabledPref;
            defaultAttributesEnabled = true;
            KProperty property2 = VelreTiaConfig.PROPERTIES[3];
            // Attributes default to enabled: a traces object with enabled=true and no
            // "attributes_enabled" stores true.
            Boolean boolValueOf2 = Boolean.valueOf(optJSONObject.optBoolean("attributes_enabled", defaultAttributesEnabled));
            attributesEnabledPref.setValue(property2, boolValueOf2);
            PrefDelegate requestLimitPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).requestLimitPref;
            KProperty property3 = VelreTiaConfig.PROPERTIES[0];
            Integer num = 200;
            // For {"limit_per_request": 50} this stores 50. When the key is missing or not
            // numeric, it stores 200, the same default the constructor uses.
            Integer integerValueOf = Integer.valueOf(optJSONObject.optInt("limit_per_request", num.intValue()));
            requestLimitPref.setValue(property3, integerValueOf);
            PrefDelegate storeLimitPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).storeLimitPref;
            KProperty property4 = VelreTiaConfig.PROPERTIES[1];
            // A missing "store_limit" stores 1000, matching the constructor default.
            Integer integerValueOf2 = Integer.valueOf(optJSONObject.optInt("store_limit", 1000));
            storeLimitPref.setValue(property4, integerValueOf2);
            PrefDelegate attributesStoreLimitPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).attributesStoreLimitPref;
            KProperty property5 = VelreTiaConfig.PROPERTIES[4];
            Integer integerValueOf3 = Integer.valueOf(optJSONObject.optInt("store_attributes_limit", 5));
            attributesStoreLimitPref.setValue(property5, integerValueOf3);
            PrefDelegate idlingTimeThresholdPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).idlingTimeThresholdPref;
            KProperty property6 = VelreTiaConfig.PROPERTIES[5];
            // The threshold is in milliseconds. A missing value stores 60000.
            Integer integerValueOf4 = Integer.valueOf(optJSONObject.optInt("idling_time_threshold_ms", 60000));
            idlingTimeThresholdPref.setValue(property6, integerValueOf4);
        }
    }

    public void parseComposables(JSONObject object) {
        JSONObject optJSONObject = object.optJSONObject("composables");
        if (optJSONObject != null) {
            boolean enabled = optJSONObject.optBoolean("enabled", false);
            // Index 2 of FLAGS pairs with the trace-enabled delegate. ComposeConfig fixes these
            // indexes, and the same positions are used below.
            PrefDelegate composableSpansFeaturePref = ((ComposeConfig) this.config).traceEnabled;
            KProperty[] properties = ComposeConfig.FLAGS;
            KProperty property = properties[2];
            Boolean boolValueOf = Boolean.valueOf(enabled);
            composableSpansFeaturePref.setValue(property, boolValueOf);
            if (!enabled) {
                // A disabled composables section resets all four compose preferences and skips the
                // remaining fields.
                disableAll();
                return;
            }
            PrefDelegate customComposableSpanEnabledPref = ((ComposeConfig) this.config).layoutBeEnabled;
            KProperty property2 = ComposeConfig.FLAGS[3];
            // The custom layout flag defaults to true when it is absent from an enabled section.
            Boolean boolValueOf2 = Boolean.valueOf(optJSONObject.optBoolean("custom_ibg_compose_layout_enabled", true));
            customComposableSpanEnabledPref.setValue(property2, boolValueOf2);
            PrefDelegate requestLimitPref = ((ComposeConfig) this.config).requestLimit;
            KProperty property3 = ComposeConfig.FLAGS[0];
            Integer num = 200;
            // Defaults match the other two types: 200 per request here and 1000 for the store
            // limit below.
            Integer integerValueOf = Integer.valueOf(optJSONObject.optInt("limit_per_request", num.intValue()));
            requestLimitPref.setValue(property3, integerValueOf);
            PrefDelegate storeLimitPref = ((ComposeConfig) this.config).storeLimit;
            KProperty property4 = ComposeConfig.FLAGS[1];
            Integer integerValueOf2 = Integer.valueOf(optJSONObject.optInt("store_limit", 1000));
            storeLimitPref.setValue(property4, integerValueOf2);
        }
    }

    public void parseWebViews(JSONObject object) {
        float percentage;
        // Unlike the other parsers, this receives the section itself, so "enabled" is read
        // directly from the "webviews" object.
        boolean enabled = object.optBoolean("enabled", false);
        PrefDelegate enabledPref = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).featureEnabled;
        KProperty[] properties = GalraRioConfig.properties;
        PrefDelegate prefDelegate = enabledPref;
        KProperty property = properties[2];
        Boolean boolValueOf = Boolean.valueOf(enabled);
        prefDelegate.setValue(property, boolValueOf);
        if (enabled) {
            PrefDelegate limitPerRequestPref = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).requestLimit;
            KProperty property2 = GalraRioConfig.properties[0];
            Integer num = 200;
            Integer integerValueOf = Integer.valueOf(object.optInt("limit_per_request", num.intValue()));
            limitPerRequestPref.setValue(property2, integerValueOf);
            PrefDelegate storeLimitPref = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).storeLimit;
            KProperty property3 = GalraRioConfig.properties[1];
            Integer integerValueOf2 = Integer.valueOf(object.optInt("store_limit", 1000));
            storeLimitPref.setValue(property3, integerValueOf2);
            PrefDelegate thresholdPref = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).maxCallbackThresholdMs;
            KProperty property4 = GalraRioConfig.properties[3];
            // A missing callback threshold stores 2000.
            Integer integerValueOf3 = Integer.valueOf(object.optInt("max_callback_threshold_ms", 2000));
            thresholdPref.setValue(property4, integerValueOf3);
            PrefDelegate enabledPref2 = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).partialViewEnabled;
            KProperty property5 = GalraRioConfig.properties[4];
            // Partial views default to off even when WebViews are enabled.
            Boolean boolValueOf2 = Boolean.valueOf(object.optBoolean("partial_enabled", false));
            enabledPref2.setValue(property5, boolValueOf2);
            PrefDelegate percentagePref = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).partialViewPercentage;
            KProperty property6 = GalraRioConfig.properties[5];
            // optDouble returns a double, which is narrowed to float. A missing or non-numeric
            // value stores 0.75f.
            percentage = (float) object.optDouble("partial_percentage", 0.75d);
            Float fValueOf = Float.valueOf(percentage);
            percentagePref.setValue(property6, fValueOf);
            return;
        }
        // Reached only when enabled is false, which resets all six WebView preferences, including
        // the flag just stored.
        disableAll();
    }

    /**
     * Resets every preference of the settings object chosen by type. Each branch casts config, so
     * a mismatched object throws ClassCastException here.
     */
    public final void disableAll() {
        switch (this.type) {
            case 0:
                // All six app flow preferences are reset, including the attributes and idling
                // threshold values that only parseTraces writes.
                PrefDelegate featureEnabledPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).featureEnabledPref;
                featureEnabledPref.reset();
                PrefDelegate attributesEnabledPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).attributesEnabledPref;
                attributesEnabledPref.reset();
                PrefDelegate requestLimitPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).requestLimitPref;
                requestLimitPref.reset();
                PrefDelegate storeLimitPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).storeLimitPref;
                storeLimitPref.reset();
                PrefDelegate attributesStoreLimitPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).attributesStoreLimitPref;
                attributesStoreLimitPref.reset();
                PrefDelegate idlingTimeThresholdPref = ((VelreTiaConfig) ((VelreTiaSettings) this.config)).idlingTimeThresholdPref;
                idlingTimeThresholdPref.reset();
                return;
            case 1:
                // Only the four compose preferences that parseComposables writes are reset here.
                PrefDelegate composableSpansFeaturePref = ((ComposeConfig) this.config).traceEnabled;
                composableSpansFeaturePref.reset();
                PrefDelegate customComposableSpanEnabledPref = ((ComposeConfig) this.config).layoutBeEnabled;
                customComposableSpanEnabledPref.reset();
                PrefDelegate requestLimitPref2 = ((ComposeConfig) this.config).requestLimit;
                requestLimitPref2.reset();
                PrefDelegate storeLimitPref2 = ((ComposeConfig) this.config).storeLimit;
                storeLimitPref2.reset();
                return;
            default:
                // These six resets mirror exactly the fields parseWebViews stores.
                PrefDelegate featureEnabledPref2 = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).featureEnabled;
                featureEnabledPref2.reset();
                PrefDelegate requestLimitPref3 = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).requestLimit;
                requestLimitPref3.reset();
                PrefDelegate storeLimitPref3 = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).storeLimit;
                storeLimitPref3.reset();
                PrefDelegate thresholdPref = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).maxCallbackThresholdMs;
                thresholdPref.reset();
                PrefDelegate enabledPref = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).partialViewEnabled;
                enabledPref.reset();
                PrefDelegate percentagePref = ((GalraRioConfig) ((SdkFeatureHolder) this.config)).partialViewPercentage;
                percentagePref.reset();
                return;
        }
    }
}
