package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_K4, default Boolean.FALSE (read by anr.AnrReporter.getValue kind 8).
 */
public final class K4_2 {
    public static final MeasurementFlag a = new MeasurementFlag("config.flag_K4", Boolean.FALSE);

    private K4_2() {
    }
}
