package com.google.android.gms.internal.measurement;

/**
 * Flag (shrunk name): client.consent.gmpappid_worker_thread_fix, default Boolean.TRUE.
 */
public final class b4_2 {
    public static final MeasurementFlag b = new MeasurementFlag("client.consent.gmpappid_worker_thread_fix", Boolean.TRUE);

    private b4_2() {
    }
}
