package app.wrapper;

/** Holds the SDK core's running session (null while none runs). */
public final class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();

    public volatile Object session;

    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return INSTANCE;
    }
}
