package constants;

/** A shared constant of the geometry helpers; reading it makes sure the holder is initialised. */
public final class ConstantsHolder {
    public static final int value = 0;

    private ConstantsHolder() {
    }
}
