package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_w3 settings group (read by anr.AnrReporter.getValue).
 */
public final class w3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_w3");

    private w3_2() {
    }
}
