package checks;

/** The failure of a constraints check: never returns. */
public final class ConstraintChecks {
    private ConstraintChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
