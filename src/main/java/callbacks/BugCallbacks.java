package callbacks;

/**
 * The bug reporting's settings holder: its feature state, once the SDK set it.
 */
public final class BugCallbacks {
    private static BugCallbacks instance;

    public volatile Object state;

    public static synchronized BugCallbacks getInstance() {
        if (instance == null) {
            instance = new BugCallbacks();
        }
        return instance;
    }
}
