package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_y3, default Boolean.FALSE (read by anr.AnrReporter.getValue kind 5).
 */
public final class y3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("config.flag_y3", Boolean.FALSE);

    private y3_2() {
    }
}
