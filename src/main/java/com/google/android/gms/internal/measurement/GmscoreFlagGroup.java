package com.google.android.gms.internal.measurement;

/**
 * Flag group holder: the client.gmscore settings group.
 */
public final class GmscoreFlagGroup {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("client.gmscore");

    private GmscoreFlagGroup() {
    }
}
