package app.session;

/**
 * The SDK's session manager as app.bridge.MultiplexHandler uses it: the one instance, made on
 * first use (the vote answer touches it before it records the user's last activity).
 */
public final class SessionManager {
    private static volatile SessionManager instance;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }
}
