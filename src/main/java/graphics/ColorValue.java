package graphics;

/**
 * A color as packed ARGB.
 */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
