package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_p3, default Boolean.FALSE (read by anr.TraceFeatureFactory.getValue).
 */
public final class P3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("config.flag_p3", Boolean.FALSE);

    private P3_2() {
    }
}
