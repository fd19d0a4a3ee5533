package recording;

/** The size of the video a recording encodes. */
public final class EncoderConfig {
    public final int width;
    public final int height;

    public EncoderConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
