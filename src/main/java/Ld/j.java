package Ld;

/**
 * A core SDK event without data (shrunk name): b is the one instance, posted when the SDK's
 * cached features are to be read again.
 */
public final class j {
    public static final j b = new j();

    private j() {
    }

    @Override
    public String toString() {
        return "FeaturesRefreshed";
    }
}
