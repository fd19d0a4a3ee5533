package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): client.gmscore.enabled, default Boolean.TRUE.
 */
public final class Q3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("client.gmscore.enabled", Boolean.TRUE);

    private Q3_2() {
    }
}
