package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_k3, default Boolean.FALSE (read by anr.TraceFeatureFactory.getValue).
 */
public final class K3_2 {
    public static final MeasurementFlag b = new MeasurementFlag("config.flag_k3", Boolean.FALSE);

    private K3_2() {
    }
}
