package sessionstate;

/**
 * A state change as published on the state bus: what changed, its new value and when.
 */
public final class StateEvent {
    public String key;
    public Object value;
    public long timestamp;
}
