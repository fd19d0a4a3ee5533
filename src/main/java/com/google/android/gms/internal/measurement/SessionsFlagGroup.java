package com.google.android.gms.internal.measurement;

/**
 * Flag group holder: the client.sessions settings group.
 */
public final class SessionsFlagGroup {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("client.sessions");

    private SessionsFlagGroup() {
    }
}
