package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the client.gmscore settings group.
 */
public final class O3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("client.gmscore");

    private O3_2() {
    }
}
