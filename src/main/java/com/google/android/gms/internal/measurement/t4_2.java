package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): client.sessions.enabled, default Boolean.TRUE.
 */
public final class t4_2 {
    public static final MeasurementFlag a = new MeasurementFlag("client.sessions.enabled", Boolean.TRUE);

    private t4_2() {
    }
}
