/*
 * Declares client.gmscore.enabled, which reads true unless the system property
 * debug.measurement.client.gmscore.enabled holds anything but "true".
 */
package com.google.android.gms.internal.measurement;

/**
 * Flag: client.gmscore.enabled, default Boolean.TRUE.
 */
public final class GmscoreEnabledFlag {
    public static final MeasurementFlag a = new MeasurementFlag("client.gmscore.enabled", Boolean.TRUE);

    private GmscoreEnabledFlag() {
    }
}
