package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_v3 settings group (read by
 * anr.TraceFeatureFactory.getValue).
 */
public final class v3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_v3");

    private v3_2() {
    }
}
