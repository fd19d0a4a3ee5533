/*
 * Declares the client.sessions measurement flags: three boolean switches, each on by default,
 * built once when the class is first loaded.
 */
package com.google.android.gms.internal.measurement;

/**
 * Flag: client.sessions.enabled, default Boolean.TRUE.
 */
public final class SessionsFlags {
    public static final MeasurementFlag a = new MeasurementFlag("client.sessions.enabled", Boolean.TRUE);

    public static final MeasurementFlag j = new MeasurementFlag("client.sessions.check_on_reset_and_enable", Boolean.TRUE);
    public static final MeasurementFlag k = new MeasurementFlag("client.sessions.remove_expired_session_properties", Boolean.TRUE);

    /**
     * A private constructor keeps the holder from being instantiated.
     */
    private SessionsFlags() {
    }
}
