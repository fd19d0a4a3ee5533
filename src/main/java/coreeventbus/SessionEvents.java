package coreeventbus;

/**
 * The core events of a session's start and end (posted by app.session2.SessionEventHandler).
 */
public final class SessionEvents extends IBGSdkCoreEvent {
    public static final SessionEvents START = new SessionEvents("started");
    public static final SessionEvents END = new SessionEvents("finished");

    private SessionEvents(String value) {
        super("session", value);
    }
}
