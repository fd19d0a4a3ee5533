package sessions;

import model.SessionConfig;

/** The v3 session that is running: its id and when it started (microseconds). */
public final class ActiveSession implements SessionConfig {
    public final String id;
    public final long startTimeMicros;

    public ActiveSession(String id, long startTimeMicros) {
        this.id = id;
        this.startTimeMicros = startTimeMicros;
    }

    @Override
    public String getId() {
        return id;
    }
}
