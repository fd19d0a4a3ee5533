package checks;

/**
 * Argument checks of the SDK's helpers.
 */
public final class Guard {
    private Guard() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
