package com.google.android.gms.internal.measurement;

/**
 * Flag group holder: the client.global_params settings group.
 */
public final class GlobalParamsFlagGroup {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("client.global_params");

    private GlobalParamsFlagGroup() {
    }
}
