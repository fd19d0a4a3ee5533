package trackselection;

import tracks.TrackFormat;
import tracks.TrackGroup;

/**
 * Stand-in for Media3's DefaultTrackSelector.TrackInfo (Media3 is not served from Maven Central):
 * one candidate track, its renderer and its renderer format support.
 */
public abstract class TrackInfo {
    /** Format support value of a format the renderer handles (C.FORMAT_HANDLED). */
    public static final int FORMAT_HANDLED = 4;

    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final TrackFormat format;
    public final int formatSupport;

    protected TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.formats[trackIndex];
        this.formatSupport = formatSupport;
    }

    /** Whether the renderer can play this format (the low bits of the support value). */
    public boolean isSupported() {
        return (formatSupport & 7) == FORMAT_HANDLED;
    }
}
