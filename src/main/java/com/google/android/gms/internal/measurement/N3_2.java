package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_n3 settings group (read by
 * anr.TraceFeatureFactory.getValue).
 */
public final class N3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_n3");

    private N3_2() {
    }
}
