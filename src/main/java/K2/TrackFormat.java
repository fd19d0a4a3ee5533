package K2;

import java.util.List;

/**
 * A media format: a its id, d its language, e the selection flags, m the sample
 * MIME type, p the codec initialization data, F the caption accessibility channel.
 */
public final class TrackFormat {
    public final String a;
    public final String d;
    public final int e;
    public final String m;
    public final List<byte[]> p;
    public final int F;
    /** m and p under the names the subtitle parser factory (anr.TraceFeatureFactory) reads. */
    public final String sampleMimeType;
    public final List<byte[]> initializationData;

    public TrackFormat(String id, String language, int selectionFlags, String sampleMimeType, List<byte[]> initializationData, int accessibilityChannel) {
        this.a = id;
        this.d = language;
        this.e = selectionFlags;
        this.m = sampleMimeType;
        this.p = initializationData;
        this.F = accessibilityChannel;
        this.sampleMimeType = sampleMimeType;
        this.initializationData = initializationData;
    }
}
