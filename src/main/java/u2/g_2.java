package u2;

/**
 * The app's emoji support (shrunk name of EmojiCompat): configured once the app set it up;
 * d() loads its emoji font, once.
 */
public final class g_2 {
    private static volatile g_2 instance;

    public volatile boolean loaded;

    /** Sets the instance up (the app's configuration step). */
    public static synchronized g_2 init() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    /** Whether the emoji support was configured. */
    public static boolean c() {
        return instance != null;
    }

    /** The configured instance; IllegalStateException before it is configured. */
    public static g_2 a() {
        g_2 current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return current;
    }

    /** Loads the emoji font metadata (only the first call does it). */
    public synchronized void d() {
        loaded = true;
    }
}
