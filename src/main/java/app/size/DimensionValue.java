package app.size;

/** One side of an image size: a fixed number of pixels (FixedDimension), or undefined (UNDEFINED). */
public abstract class DimensionValue {
    /** No size asked for this side. */
    public static final DimensionValue UNDEFINED = new DimensionValue() {
        @Override
        public String toString() {
            return "Dimension.Undefined";
        }
    };
}
