package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_H3 settings group.
 */
public final class H3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_H3");

    private H3_2() {
    }
}
