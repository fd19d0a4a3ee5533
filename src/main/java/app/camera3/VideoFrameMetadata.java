package app.camera3;

/** What a video frame about to be rendered is: its presentation time (us), release time (ns) and size. */
public final class VideoFrameMetadata {
    public final long presentationTimeUs;
    public final long releaseTimeNs;
    public final int width;
    public final int height;

    public VideoFrameMetadata(long presentationTimeUs, long releaseTimeNs, int width, int height) {
        this.presentationTimeUs = presentationTimeUs;
        this.releaseTimeNs = releaseTimeNs;
        this.width = width;
        this.height = height;
    }
}
