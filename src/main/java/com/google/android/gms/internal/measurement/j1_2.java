package com.google.android.gms.internal.measurement;

/** Project class (shrunk name): the builder of a raw measurement event (k1). */
public class j1_2 extends MessageBuilder {
    public j1_2(k1 event) {
        super(event);
    }
}
