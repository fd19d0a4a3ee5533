package com.google.android.gms.internal.measurement;

/**
 * Flag group holder: the client.sdk_collection settings group.
 */
public final class SdkCollectionFlagGroup {
    public static final MeasurementFlag.Group b = new MeasurementFlag.Group("client.sdk_collection");

    private SdkCollectionFlagGroup() {
    }
}
