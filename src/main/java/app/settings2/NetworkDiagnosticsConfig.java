/*
 * Holds a boolean preference key for the network diagnostics callback, defaulting to true, and a
 * static Kotlin property-reference table built once when the class loads.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import preferences.PreferenceKeyFactory;

import instabug.prefs.PreferenceKey;

public final class NetworkDiagnosticsConfig {
    /**
     * Created per instance with Boolean.TRUE as the default under the
     * "network_diagnostics_callback" key.
     */
    public final PreferenceKey networkDiagnosticsCallback = PreferenceKeyFactory.create(Boolean.TRUE, "network_diagnostics_callback");

    public static final KProperty[] networkDiagnosticsProperties;

    static {
        // The table's single entry refers to the networkDiagnosticsEnabled property, whose getter
        // signature ends in Z, the JVM descriptor for boolean.
        PropertyReference1Impl feature = new PropertyReference1Impl(NetworkDiagnosticsConfig.class, "networkDiagnosticsEnabled", "getNetworkDiagnosticsEnabled()Z", 0);
        KProperty[] array = {feature};
        networkDiagnosticsProperties = array;
    }

}
