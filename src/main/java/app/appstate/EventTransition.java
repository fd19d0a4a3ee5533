package app.appstate;

/** An app state change: the new event and the one before it. */
public final class EventTransition {
    public final Object event;
    public final Object previous;

    public EventTransition(Object event, Object previous) {
        this.event = event;
        this.previous = previous;
    }
}
