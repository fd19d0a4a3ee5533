package app.clips.ui2;

/**
 * A failed precondition (shrunk name of Compose's inline check helper): b(message) throws an
 * IllegalStateException with the message.
 */
public final class I3_2 {
    private I3_2() {
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
