package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the client.ad_impression settings group.
 */
public final class U3_2 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("client.ad_impression");

    private U3_2() {
    }
}
