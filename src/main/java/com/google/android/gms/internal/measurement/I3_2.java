package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_i3 settings group (read by
 * anr.TraceFeatureFactory.getValue).
 */
public final class I3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_i3");

    private I3_2() {
    }
}
