package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_e3, default Boolean.FALSE (read by anr.TraceFeatureFactory.getValue).
 */
public final class E3_2 {
    public static final MeasurementFlag b = new MeasurementFlag("config.flag_e3", Boolean.FALSE);

    private E3_2() {
    }
}
