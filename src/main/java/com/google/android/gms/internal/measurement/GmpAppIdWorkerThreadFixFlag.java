/*
 * Declares client.consent.gmpappid_worker_thread_fix, which reads true unless
 * debug.measurement.client.consent.gmpappid_worker_thread_fix holds anything other than "true"
 * (any case).
 */
package com.google.android.gms.internal.measurement;

/**
 * Flag: client.consent.gmpappid_worker_thread_fix, default Boolean.TRUE.
 */
public final class GmpAppIdWorkerThreadFixFlag {
    public static final MeasurementFlag b = new MeasurementFlag("client.consent.gmpappid_worker_thread_fix", Boolean.TRUE);

    private GmpAppIdWorkerThreadFixFlag() {
    }
}
