package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_x3, default Boolean.FALSE (read by anr.TraceFeatureFactory.getValue).
 */
public final class x3_2 {
    public static final MeasurementFlag b = new MeasurementFlag("config.flag_x3", Boolean.FALSE);

    private x3_2() {
    }
}
