package app.image.size;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** One side of a target size: a pixel count, or undefined (UndefinedDimension). */
public class SizeDimension {
    public final int px;

    public SizeDimension(int px) {
        this.px = px;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeDimension && other.getClass() == getClass() && ((SizeDimension) other).px == px;
    }

    @Override
    public int hashCode() {
        return px;
    }
}
