package sessions;

/** The v3 session state while a session runs: it holds that session. */
public final class SessionWrapper {
    public final ActiveSession session;

    public SessionWrapper(ActiveSession session) {
        this.session = session;
    }
}
