package events;

/**
 * Session event: the app's foreground state changed. false (the UI went away) ends the running
 * V3 session; true starts one when none runs.
 */
public final class SessionStateChanged {
    public final boolean foreground;

    public SessionStateChanged(boolean foreground) {
        this.foreground = foreground;
    }

    @Override
    public String toString() {
        return "SessionStateChanged(foreground=" + foreground + ")";
    }
}
