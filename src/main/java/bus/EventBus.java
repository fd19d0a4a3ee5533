package bus;

import app.diagnostics2.BaseSession;

/**
 * As used by its callers: the SDK's default event bus (SdkPauser posts ShutdownEvent on it).
 * A posted event goes at once to every subscriber (see BaseSession).
 */
public final class EventBus extends BaseSession<Object> {
    public static final EventBus DEFAULT = new EventBus();

    private EventBus() {
        super(null);
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }
}
