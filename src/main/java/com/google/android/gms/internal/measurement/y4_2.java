package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the client.sdk_collection settings group.
 */
public final class y4_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("client.sdk_collection");

    private y4_2() {
    }
}
