package com.google.android.gms.internal.measurement;

/** The result a measurement callable returns: the payload it read. */
public final class CallableResult {
    public final Object data;

    public CallableResult(Object data) {
        this.data = data;
    }
}
