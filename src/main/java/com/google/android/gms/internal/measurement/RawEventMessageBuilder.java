package com.google.android.gms.internal.measurement;

/** Project class: the builder of a raw measurement event (RawEventMessage). */
public class RawEventMessageBuilder extends MessageBuilder {
    public RawEventMessageBuilder(RawEventMessage event) {
        super(event);
    }
}
