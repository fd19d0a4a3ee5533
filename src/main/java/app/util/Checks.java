package app.util;

/** State checks (Kotlin's checkNotNull). */
public final class Checks {
    private Checks() {
    }

    /** The value; IllegalStateException when it is null. */
    public static Object check(Object value) {
        if (value == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return value;
    }

    /** The value; NullPointerException naming it when it is null. */
    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
        return value;
    }
}
