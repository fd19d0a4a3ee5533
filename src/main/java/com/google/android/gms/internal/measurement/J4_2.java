package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_J4 settings group (read by anr.AnrReporter.getValue).
 */
public final class J4_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_J4");

    private J4_2() {
    }
}
