package eventtypes;

/** A diagnostic event type by code (17 = ANR captured). */
public final class EventType {
    public final int code;

    public EventType(int code) {
        this.code = code;
    }
}
