package app.session;

/** The SDK session that just started (by id). */
public final class RunningSession {
    public final String id;

    public RunningSession(String id) {
        this.id = id;
    }
}
