package events;

/**
 * Session event: the app came back to the foreground (first activity resume after the UI was
 * hidden). It starts a V3 session when none runs.
 */
public final class AppResumed {
    @Override
    public String toString() {
        return "AppResumed";
    }
}
