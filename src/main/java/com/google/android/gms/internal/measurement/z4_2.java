package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_z4, default Boolean.FALSE (read by anr.AnrReporter.getValue kind 6).
 */
public final class z4_2 {
    public static final MeasurementFlag a = new MeasurementFlag("config.flag_z4", Boolean.FALSE);

    private z4_2() {
    }
}
