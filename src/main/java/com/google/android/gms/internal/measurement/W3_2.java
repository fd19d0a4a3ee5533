package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): client.ad_impression.dev, default Boolean.FALSE.
 */
public final class W3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("client.ad_impression.dev", Boolean.FALSE);

    private W3_2() {
    }
}
