package checks;

/**
 * Argument and state checks.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalStateException with message unless expression holds. */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
