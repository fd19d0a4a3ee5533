package cache;

import java.util.List;

/**
 * As used by its caller (anr.TraceFeatureFactory.createTimeline): a linear gradient: its
 * colors, start and end points (each two floats packed into a long) and tile mode (0 clamp).
 */
public final class AudioCache {
    public final List colors;
    public final long start;
    public final long end;
    public final int tileMode;

    public AudioCache(List colors, long start, long end, int tileMode) {
        this.colors = colors;
        this.start = start;
        this.end = end;
        this.tileMode = tileMode;
    }
}
