package app.sessions3;

/**
 * A session replay log entry: the session it belongs to and its kind.
 */
public final class SessionEntry {
    public final String sessionId;
    public final int kind;

    public SessionEntry(String sessionId, int kind) {
        this.sessionId = sessionId;
        this.kind = kind;
    }
}
