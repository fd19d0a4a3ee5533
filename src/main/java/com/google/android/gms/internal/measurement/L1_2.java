package com.google.android.gms.internal.measurement;

/**
 * Checks of the measurement rule language (shrunk name).
 */
public final class L1_2 {
    private L1_2() {
    }

    /** A call is evaluated only inside a scope. */
    public static void j(Object scope) {
        if (scope == null) {
            throw new IllegalStateException("No scope to evaluate the call in");
        }
    }
}
