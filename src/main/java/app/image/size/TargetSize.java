package app.image.size;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** The size an image is loaded for: width and height. */
public final class TargetSize {
    public static final TargetSize ORIGINAL = new TargetSize(UndefinedDimension.INSTANCE, UndefinedDimension.INSTANCE);

    public final SizeDimension width;
    public final SizeDimension height;

    public TargetSize(SizeDimension width, SizeDimension height) {
        this.width = width;
        this.height = height;
    }
}
