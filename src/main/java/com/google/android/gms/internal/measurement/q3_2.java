package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config.group_q3 settings group.
 */
public final class q3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config.group_q3");

    /** The group, read before its settings are. */
    public static MeasurementFlag.Group a() {
        return b.get();
    }

    private q3_2() {
    }
}
