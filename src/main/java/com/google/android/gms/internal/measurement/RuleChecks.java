package com.google.android.gms.internal.measurement;

/**
 * Checks of the measurement rule language.
 */
public final class RuleChecks {
    private RuleChecks() {
    }

    /** A call is evaluated only inside a scope. */
    public static void j(Object scope) {
        if (scope == null) {
            throw new IllegalStateException("No scope to evaluate the call in");
        }
    }
}
