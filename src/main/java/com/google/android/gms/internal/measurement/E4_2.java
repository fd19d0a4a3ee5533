package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_E4 settings group.
 */
public final class E4_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_E4");

    private E4_2() {
    }
}
