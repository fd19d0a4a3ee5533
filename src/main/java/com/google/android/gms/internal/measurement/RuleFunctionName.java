package com.google.android.gms.internal.measurement;

/**
 * A function name a handler of the measurement rule language answers to.
 */
public final class RuleFunctionName {
    public final String name;

    public RuleFunctionName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
