package com.google.android.gms.internal.measurement;

/**
 * Flag group holder (shrunk name): the client.consent settings group.
 */
public final class Z3 {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("client.consent");

    private Z3() {
    }
}
