package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_r3, default 0L (read by anr.AnrReporter.getValue kind 15).
 */
public final class r3 {
    public static final MeasurementFlag a = new MeasurementFlag("config.flag_r3", 0L);

    private r3() {
    }
}
