package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): client.global_params.dev, default Boolean.FALSE.
 */
public final class i4 {
    public static final MeasurementFlag a = new MeasurementFlag("client.global_params.dev", Boolean.FALSE);

    private i4() {
    }
}
