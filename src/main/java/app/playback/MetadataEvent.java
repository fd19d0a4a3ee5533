package app.playback;

import app.camera3.VideoFrameMetadata;

/** The listener event for a video frame's metadata (event id 25). */
public final class MetadataEvent {
    public final VideoFrameMetadata metadata;

    public MetadataEvent(VideoFrameMetadata metadata) {
        this.metadata = metadata;
    }
}
