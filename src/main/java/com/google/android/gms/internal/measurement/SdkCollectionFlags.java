package com.google.android.gms.internal.measurement;

/**
 * Flag: client.sdk_collection.enable_extend_user_property_size, default Boolean.TRUE.
 */
public final class SdkCollectionFlags {
    /** config.flag_A4_e, default Boolean.FALSE (read by anr.AnrReporter.getValue's default kind). */
    public static final MeasurementFlag e = new MeasurementFlag("config.flag_A4_e", Boolean.FALSE);
    public static final MeasurementFlag b = new MeasurementFlag("client.sdk_collection.enable_extend_user_property_size", Boolean.TRUE);

    private SdkCollectionFlags() {
    }
}
