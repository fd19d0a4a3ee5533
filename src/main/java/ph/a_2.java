package ph;

/**
 * The surveys manager (shrunk name), one per process; c() gives it, made on first use.
 */
public final class a_2 {
    private static a_2 instance;

    public volatile long lastShownAt;

    public static synchronized a_2 c() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Records that a survey was just shown. */
    public void markShown() {
        lastShownAt = System.currentTimeMillis();
    }
}
