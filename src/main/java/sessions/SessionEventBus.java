package sessions;

import app.diagnostics2.BaseSession;
import app.session2.SessionEventHandler;

/**
 * As used by its callers: the bus of v3 session events. A posted event goes to the bus's
 * subscribers and, queued in order, to SessionEventHandler (which starts or ends the session).
 */
public final class SessionEventBus extends BaseSession<Object> {
    public static final SessionEventBus instance = new SessionEventBus();

    private SessionEventBus() {
        super(null);
    }

    public static SessionEventBus getInstance() {
        return instance;
    }

    @Override
    public void post(Object event) {
        super.post(event);
        SessionEventHandler.handle(event, false);
    }
}
