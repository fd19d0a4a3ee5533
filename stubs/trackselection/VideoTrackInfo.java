package trackselection;

import tracks.TrackGroup;

/**
 * Stand-in for Media3's DefaultTrackSelector.VideoTrackInfo (Media3 is not served from Maven
 * Central): a video track candidate, whether it fits the viewport's pixel limit.
 */
public class VideoTrackInfo extends TrackInfo {
    public final SelectionParameters parameters;
    public final int adaptationSupport;
    public final boolean isWithinMaxConstraints;

    public VideoTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters parameters, int formatSupport, int adaptationSupport, boolean isSuitableForViewport) {
        super(rendererIndex, trackGroup, trackIndex, formatSupport);
        this.parameters = parameters;
        this.adaptationSupport = adaptationSupport;
        this.isWithinMaxConstraints = isSuitableForViewport;
    }
}
