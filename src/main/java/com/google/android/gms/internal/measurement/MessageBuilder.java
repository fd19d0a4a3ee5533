package com.google.android.gms.internal.measurement;

/**
 * A measurement message builder (project class): b the message being built;
 * f() readies it for a change (the plain messages here are changed in place), d() builds it.
 */
public class MessageBuilder {
    public Object b;

    public MessageBuilder(Object message) {
        this.b = message;
    }

    public void f() {
    }

    public Object d() {
        return b;
    }
}
