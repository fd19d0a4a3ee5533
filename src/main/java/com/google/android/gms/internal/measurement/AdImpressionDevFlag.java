/*
 * Declares client.ad_impression.dev, which reads false unless the system property
 * debug.measurement.client.ad_impression.dev is "true".
 */
package com.google.android.gms.internal.measurement;

/**
 * Flag: client.ad_impression.dev, default Boolean.FALSE.
 */
public final class AdImpressionDevFlag {
    public static final MeasurementFlag a = new MeasurementFlag("client.ad_impression.dev", Boolean.FALSE);

    private AdImpressionDevFlag() {
    }
}
