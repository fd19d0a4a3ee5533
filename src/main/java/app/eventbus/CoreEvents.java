package app.eventbus;

/** Names the SDK core's event stream (events are sent with app.notify.EventDispatcher). */
public final class CoreEvents {
    public static final CoreEvents INSTANCE = new CoreEvents();

    private CoreEvents() {
    }
}
