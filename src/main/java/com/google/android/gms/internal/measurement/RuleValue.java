package com.google.android.gms.internal.measurement;

/**
 * A value of the measurement rule language: what evaluating an expression gives.
 */
public interface RuleValue {
}
