package app.util;

/**
 * Spreads the bits of a hash code (the Murmur3 mixing step the compact hash tables use), so that
 * keys whose hash codes differ only in high bits land in different buckets.
 */
public final class HashMixer {
    static final int C1 = 0xcc9e2d51;
    static final int C2 = 0x1b873593;

    private HashMixer() {
    }

    public static int smear(int hashCode) {
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }

    /** The smeared hash code of the key; null counts as 0. */
    public static int smear(Object key) {
        return smear(key == null ? 0 : key.hashCode());
    }
}
