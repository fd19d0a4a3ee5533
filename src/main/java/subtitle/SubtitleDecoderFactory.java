package subtitle;

import H3.j;
import K2.TrackFormat;

/**
 * As seen from its implementer (anr.TraceFeatureFactory): picks the subtitle parser for a media
 * format (shrunk Media3 subtitle parser factory): whether a format is supported, the parser for
 * it, and how its cues replace earlier ones (1 merge, 2 replace).
 */
public interface SubtitleDecoderFactory {
    boolean supportsFormat(TrackFormat format);

    j createDecoder(TrackFormat format);

    int getCueReplacementBehavior(TrackFormat format);
}
