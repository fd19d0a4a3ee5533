package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_c3 settings group (read by
 * anr.TraceFeatureFactory.getValue).
 */
public final class C3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_c3");

    private C3_2() {
    }
}
