package util;

/** When the user was last active in the current SDK session. */
public final class SessionState {
    private static volatile long lastActivityMillis;

    private SessionState() {
    }

    /** Marks the session as active now. */
    public static void refresh() {
        lastActivityMillis = System.currentTimeMillis();
    }

    public static long getLastActivityMillis() {
        return lastActivityMillis;
    }
}
