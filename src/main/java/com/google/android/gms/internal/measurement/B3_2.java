package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_b3 settings group (read by
 * anr.TraceFeatureFactory.getValue).
 */
public final class B3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_b3");

    private B3_2() {
    }
}
