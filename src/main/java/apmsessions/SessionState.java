package apmsessions;

/** The app's current state an APM session takes over: foreground or not, and since when. */
public final class SessionState {
    public final boolean foreground;
    public final long sinceMillis;

    public SessionState(boolean foreground, long sinceMillis) {
        this.foreground = foreground;
        this.sinceMillis = sinceMillis;
    }
}
