package ph;

/**
 * The surveys' display settings (shrunk name): b is the delay, in seconds, before a survey may
 * show after the previous one.
 */
public final class b_2 {
    public static volatile int b = 0;

    private b_2() {
    }
}
