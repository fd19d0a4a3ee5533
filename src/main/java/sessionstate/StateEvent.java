package sessionstate;

/**
 * A state change as published on the state bus: what changed, its new value and when.
 */
public final class StateEvent {
    public String key;
    public Object value;
    public long timestamp;

    /** A feature's state was updated. */
    public static final StateEvent UPDATED = named("UPDATED");

    private static StateEvent named(String key) {
        StateEvent event = new StateEvent();
        event.key = key;
        return event;
    }
}
