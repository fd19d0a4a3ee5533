package e6;

import android.content.Context;

/**
 * Checks (shrunk name): j requires a non-null reference, f a non-empty string.
 */
public final class A_2 {
    private A_2() {
    }

    public static <T> T j(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** Requires a non-empty string. */
    public static String f(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
