/*
 * Declares client.global_params.dev, which reads false unless the system property
 * debug.measurement.client.global_params.dev is "true".
 */
package com.google.android.gms.internal.measurement;

/**
 * Flag: client.global_params.dev, default Boolean.FALSE.
 */
public final class GlobalParamsDevFlag {
    public static final MeasurementFlag a = new MeasurementFlag("client.global_params.dev", Boolean.FALSE);

    private GlobalParamsDevFlag() {
    }
}
