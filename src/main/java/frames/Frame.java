package frames;

/** A camera frame handed to a detector: its image format (-1 for a bitmap, else an ImageFormat value). */
public class Frame {
    public final int format;

    public Frame(int format) {
        this.format = format;
    }
}
