package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_p3 settings group (read by anr.AnrReporter.getValue).
 */
public final class p3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_p3");

    private p3_2() {
    }
}
