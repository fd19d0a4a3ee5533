package app.network;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import prefs.PrefDelegate;
import prefs.PreferenceKeyImpl;
import sdk.values.SdkValues;

/**
 * The W3C trace context settings in the SDK's preferences: the external trace id's sampling (the
 * backend's rate and this device's draw), and whether a header is generated for a request without
 * one and whether a request's own header is caught.
 */
public final class W3cConfigStore implements NetworkConfigProvider {

    public static final KProperty[] properties = {
            new PropertyReference1Impl(W3cConfigStore.class, "traceIdSampling", "getTraceIdSampling()Lsdk/values/SdkValues;", 0),
            new PropertyReference1Impl(W3cConfigStore.class, "generatedHeader", "getGeneratedHeader()Z", 0),
            new PropertyReference1Impl(W3cConfigStore.class, "caughtHeader", "getCaughtHeader()Z", 0),
    };

    public final PrefDelegate traceIdSamplingPref = new PreferenceKeyImpl("w3c_external_trace_id_enabled", new SdkValues());
    public final PrefDelegate generatedHeaderPref = new PreferenceKeyImpl("w3c_generated_header", false);
    public final PrefDelegate caughtHeaderPref = new PreferenceKeyImpl("w3c_caught_header", false);
}
