package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): config.flag_G4, default Boolean.FALSE (read by SessionMapper2 kind 15).
 */
public final class G4_2 {
    public static final MeasurementFlag a = new MeasurementFlag("config.flag_G4", Boolean.FALSE);

    private G4_2() {
    }
}
