package app.video;

/** Told of each rendered video frame. */
public interface VideoFrameListener {
    void onFrameRendered(VideoFrameInfo frameInfo);
}
