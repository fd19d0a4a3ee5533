package events;

/** Posted on the EventBus when an app-termination session has been migrated. */
public final class SessionMigratedEvent {
    public final String sessionId;

    public SessionMigratedEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
