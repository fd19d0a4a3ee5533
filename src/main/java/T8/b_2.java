package T8;

/**
 * Makes sure the bug reporting settings exist (shrunk name).
 */
public final class b_2 {
    private static volatile boolean initialized;

    private b_2() {
    }

    public static void h() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
