package apmsettings;

/** Holds the app's current apmsessions.SessionState (null before the first). */
public final class SessionProvider {
    public volatile apmsessions.SessionState current;
}
