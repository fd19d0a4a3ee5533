package com.google.android.gms.internal.measurement;

/** Project class: the builder of a raw measurement event (k1). */
public class RawEventMessageBuilder extends MessageBuilder {
    public RawEventMessageBuilder(k1 event) {
        super(event);
    }
}
