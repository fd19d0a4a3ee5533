package events;

import app.diagnostics2.BaseSession;

/**
 * As used by its callers: the SDK's general event bus (screen changes, session migrations,
 * user-attribute listeners). Posting hands the event at once to every subscriber (see
 * BaseSession: a reactive.EventListener, Function1 or RxJava Consumer).
 */
public final class EventBus extends BaseSession<Object> {
    public static final EventBus INSTANCE = new EventBus();

    private EventBus() {
        super(null);
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    /** Posts the event on the shared bus. */
    public static void publish(Object event) {
        INSTANCE.post(event);
    }
}
