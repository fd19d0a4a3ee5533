package u2;

/**
 * The app's emoji support (a project class in place of androidx.emoji2's EmojiCompat): configured once the app set it up;
 * d() loads its emoji font, once.
 */
public final class EmojiCompat {
    private static volatile EmojiCompat instance;

    public volatile boolean loaded;

    /** Sets the instance up (the app's configuration step). */
    public static synchronized EmojiCompat init() {
        if (instance == null) {
            instance = new EmojiCompat();
        }
        return instance;
    }

    /** Whether the emoji support was configured. */
    public static boolean c() {
        return instance != null;
    }

    /** The configured instance; IllegalStateException before it is configured. */
    public static EmojiCompat a() {
        EmojiCompat current = instance;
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
