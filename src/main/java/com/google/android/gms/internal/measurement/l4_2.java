package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_l4 settings group.
 */
public final class l4_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_l4");

    private l4_2() {
    }
}
