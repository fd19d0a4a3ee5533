package K2;

import java.util.List;

/**
 * Builds a media format: a id, l sample MIME type, e selection flags, d language,
 * E accessibility channel, o initialization data.
 */
public final class TrackFormatBuilder {
    public String a;
    public String l;
    public int e;
    public String d;
    public int E = -1;
    public List<byte[]> o;

    public TrackFormat build() {
        return new TrackFormat(a, d, e, l, o, E);
    }
}
