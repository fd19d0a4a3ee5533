package b2;

/**
 * Trace section flags of the emoji support (shrunk name): a is the API level from which
 * android.os.Trace sections are recorded.
 */
public final class j {
    public static final int a = 18;

    private j() {
    }
}
