package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the config settings group.
 */
public final class k3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("config");

    private k3_2() {
    }
}
