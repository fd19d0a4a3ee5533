package app.video;

/** A rendered video frame: its presentation time and size. */
public final class VideoFrameInfo {
    public final long presentationTimeUs;
    public final int width;
    public final int height;

    public VideoFrameInfo(long presentationTimeUs, int width, int height) {
        this.presentationTimeUs = presentationTimeUs;
        this.width = width;
        this.height = height;
    }
}
