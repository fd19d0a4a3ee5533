package checks;

/** Fails with an IllegalStateException carrying message. */
public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
