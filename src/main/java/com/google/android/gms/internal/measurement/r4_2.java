package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the client.sessions settings group.
 */
public final class r4_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("client.sessions");

    private r4_2() {
    }
}
