package app.session.events;

/**
 * As used by its callers: an event of the SDK's v3 session lifecycle, handed to
 * app.session2.SessionEventHandler. foreground true means the app's UI came (back) to the
 * front, false that it went away or the SDK stopped: the running session then ends.
 */
public class SessionEvent {
    public final boolean foreground;
    /** When the event happened (System.currentTimeMillis()). */
    public final long timestamp;

    public SessionEvent(boolean foreground) {
        this.foreground = foreground;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(foreground=" + foreground + ")";
    }
}
