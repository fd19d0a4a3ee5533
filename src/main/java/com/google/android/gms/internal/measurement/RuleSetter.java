package com.google.android.gms.internal.measurement;

/**
 * A setter of the measurement rule language: applied to a value, it stores the value
 * in its scope under its key and returns that scope.
 */
public interface RuleSetter {
    com.instabug.featuresrequest.ui.custom.n_2 u(RuleValue value);
}
