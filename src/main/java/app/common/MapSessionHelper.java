package app.common;

/**
 * Argument checks.
 */
public final class MapSessionHelper {
    private MapSessionHelper() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
