package app.size;

/** The size an image is asked for: width and height; NONE asks for none (the source's own size). */
public final class Dimensions {
    public static final Dimensions NONE = new Dimensions(DimensionValue.UNDEFINED, DimensionValue.UNDEFINED);

    public final DimensionValue width;
    public final DimensionValue height;

    public Dimensions(DimensionValue width, DimensionValue height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Dimensions)) {
            return false;
        }
        Dimensions that = (Dimensions) other;
        return width.equals(that.width) && height.equals(that.height);
    }

    @Override
    public int hashCode() {
        return 31 * width.hashCode() + height.hashCode();
    }
}
