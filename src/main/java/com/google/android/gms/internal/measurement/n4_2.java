package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_n4, default Boolean.FALSE (read by SessionMapper2 kind 11).
 */
public final class n4_2 {
    public static final MeasurementFlag a = new MeasurementFlag("config.flag_n4", Boolean.FALSE);
    public static final MeasurementFlag f = new MeasurementFlag("config.flag_n4_f", "");
    public static final MeasurementFlag b = new MeasurementFlag("config.flag_n4_b", 0L);

    private n4_2() {
    }
}
