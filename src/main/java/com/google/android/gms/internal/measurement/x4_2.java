package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_x4 settings group (read by anr.AnrReporter.getValue).
 */
public final class x4_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_x4");

    private x4_2() {
    }
}
