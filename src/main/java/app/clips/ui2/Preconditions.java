package app.clips.ui2;

/**
 * State checks: message first, then the condition that must hold.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
