package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the client.global_params settings group.
 */
public final class g4_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("client.global_params");

    private g4_2() {
    }
}
