package com.google.android.gms.internal.measurement;

/** The result a measurement callable returns: the payload it read (shrunk name; project class). */
public final class A2_2 {
    public final Object data;

    public A2_2(Object data) {
        this.data = data;
    }
}
