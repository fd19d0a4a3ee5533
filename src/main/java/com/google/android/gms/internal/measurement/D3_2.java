package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_d3, default Boolean.FALSE (read by anr.TraceFeatureFactory.getValue).
 */
public final class D3_2 {
    public static final MeasurementFlag b = new MeasurementFlag("config.flag_d3", Boolean.FALSE);

    private D3_2() {
    }
}
