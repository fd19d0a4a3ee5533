package com.google.android.gms.internal.measurement;

/**
 * A function name a handler of the measurement rule language answers to (shrunk name).
 */
public final class E_2 {
    public final String name;

    public E_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
