package tasks;

/** As used by its callers: starts a user-step builder of the given type. */
public final class SessionEventFactory {
    private SessionEventFactory() {
    }

    public static SessionEventBuilder create(String type) {
        return new SessionEventBuilder(type);
    }
}
