package app.settings2;

import runtime.PropertyReflection;
import runtime.PropertyDelegate;

import kotlin.reflect.KProperty;

import preferences.PreferenceKeyFactory;

import instabug.prefs.PreferenceKey;

public final class NetworkDiagnosticsConfig {
    /**
     * Preference key named network_diagnostics_callback, created with Boolean.TRUE.
     */
    public final PreferenceKey networkDiagnosticsCallback = PreferenceKeyFactory.create(Boolean.TRUE, "network_diagnostics_callback");

    public static final KProperty[] networkDiagnosticsProperties;

    static {
        // Handle for the networkDiagnosticsEnabled property, stored at index 0 of the array.
        PropertyDelegate feature = new PropertyDelegate(NetworkDiagnosticsConfig.class, "networkDiagnosticsEnabled", "getNetworkDiagnosticsEnabled()Z", 0);
        // Throws NullPointerException if INSTANCE is still null.
        PropertyReflection.INSTANCE.getClass();
        KProperty[] array = {feature};
        networkDiagnosticsProperties = array;
    }

}
