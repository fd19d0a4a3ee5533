package com.google.android.gms.internal.measurement;

/**
 * A value of the measurement rule language (shrunk name): what evaluating an expression gives.
 */
public interface n_2 {
}
