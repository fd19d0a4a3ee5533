package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): client.sdk_collection.enable_extend_user_property_size, default Boolean.TRUE.
 */
public final class A4_2 {
    public static final MeasurementFlag b = new MeasurementFlag("client.sdk_collection.enable_extend_user_property_size", Boolean.TRUE);

    private A4_2() {
    }
}
