package text;

/** String helpers. */
public final class EncoderRegistry {
    private EncoderRegistry() {
    }

    /** prefix + value + suffix, e.g. ("Illegal value ", 33, " for layers"). */
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
