package sessions;

/** A v3 session at one moment: its id and its stats then. */
public final class SessionSnapshot {
    public final String sessionId;
    public final SessionStats stats;

    public SessionSnapshot(String sessionId, SessionStats stats) {
        this.sessionId = sessionId;
        this.stats = stats;
    }
}
