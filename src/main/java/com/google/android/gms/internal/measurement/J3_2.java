package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_J3, default Boolean.FALSE (read by SessionMapper2 kind 7).
 */
public final class J3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("config.flag_J3", Boolean.FALSE);

    private J3_2() {
    }
}
