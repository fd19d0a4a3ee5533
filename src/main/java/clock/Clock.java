package clock;

/**
 * The wall clock the SDK stamps its events with.
 */
public final class Clock {
    public static final Clock INSTANCE = new Clock();

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
