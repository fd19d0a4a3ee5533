package core;

/**
 * Marks a lazy value that has not been computed yet, so that a computed null can be told apart.
 */
public final class UninitializedMarker {
    public static final UninitializedMarker INSTANCE = new UninitializedMarker();

    private UninitializedMarker() {
    }

    @Override
    public String toString() {
        return "UNINITIALIZED_VALUE";
    }
}
