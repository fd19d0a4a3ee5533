package subtitle;

import H3.j;
import K2.r_2;

/**
 * As seen from its implementer (anr.TraceFeatureFactory): picks the subtitle parser for a media
 * format (shrunk Media3 subtitle parser factory): whether a format is supported, the parser for
 * it, and how its cues replace earlier ones (1 merge, 2 replace).
 */
public interface SubtitleDecoderFactory {
    boolean supportsFormat(r_2 format);

    j createDecoder(r_2 format);

    int getCueReplacementBehavior(r_2 format);
}
