package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_s3, default Boolean.FALSE (read by SessionMapper2 kind 8).
 */
public final class s3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("config.flag_s3", Boolean.FALSE);
    /** config.flag_s3_b, default Boolean.FALSE (read by anr.AnrReporter.getValue kind 9). */
    public static final MeasurementFlag b = new MeasurementFlag("config.flag_s3_b", Boolean.FALSE);

    private s3_2() {
    }
}
