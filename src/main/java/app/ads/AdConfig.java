package app.ads;

/** A promoted item's media: the video view that shows it. */
public final class AdConfig {
    public final Object videoView;

    public AdConfig(Object videoView) {
        this.videoView = videoView;
    }
}
