package app.parcel;

/**
 * Parcel constants of the binder calls.
 */
public final class ParcelHelper {
    /** Written first by calls that start with a status marker. */
    public static final int INIT_MARKER = 0;

    private ParcelHelper() {
    }
}
