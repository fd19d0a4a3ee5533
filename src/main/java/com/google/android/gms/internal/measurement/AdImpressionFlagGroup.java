package com.google.android.gms.internal.measurement;

/**
 * Flag group holder: the client.ad_impression settings group.
 */
public final class AdImpressionFlagGroup {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("client.ad_impression");

    private AdImpressionFlagGroup() {
    }
}
