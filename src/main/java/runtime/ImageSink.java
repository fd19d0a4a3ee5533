package runtime;

/**
 * What a decode must produce (ClipsActionThunk kind 4): the target size in pixels (0 = the image's
 * own) and whether a hardware bitmap may be used.
 */
public final class ImageSink {
    public final int width;
    public final int height;
    public final boolean allowHardware;

    public ImageSink(int width, int height, boolean allowHardware) {
        this.width = width;
        this.height = height;
        this.allowHardware = allowHardware;
    }
}
