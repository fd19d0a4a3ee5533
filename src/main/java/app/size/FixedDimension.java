/*
 * Holds one image side's pixel count, which must be positive; equality and hash use that count
 * alone.
 */
package app.size;

/** A side of an image size in pixels (positive). */
public final class FixedDimension extends DimensionValue {
    public final int value;

    public FixedDimension(int value) {
        // Zero and negative counts throw, e.g. new FixedDimension(0).
        if (value <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FixedDimension && ((FixedDimension) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
