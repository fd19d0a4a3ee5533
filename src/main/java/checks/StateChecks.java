/*
 * Throws an IllegalStateException without a message when the condition is false.
 */
package checks;

/** State precondition. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
