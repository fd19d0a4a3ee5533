package audio;

/**
 * MPEG audio frame header tables (ISO/IEC 11172-3 and 13818-3) read by
 * vision2.CornerLocator.parseHeader: MIME types by layer, sample rates and bit rates in bit/s.
 */
public final class FrameTables {

    /** Indexed by 3 - layer bits: Layer I, Layer II, Layer III. */
    public static final String[] mimeTypes = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};

    /** MPEG-1 sample rates; MPEG-2 halves them and MPEG-2.5 quarters them. */
    public static final int[] sampleRateTable = {44100, 48000, 32000};

    /** MPEG-1 Layer I, bit-rate indexes 1..14. */
    public static final int[] bitrateTable1 = kbps(32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448);

    /** MPEG-2 Layer I. */
    public static final int[] bitrateTable2 = kbps(32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256);

    /** MPEG-1 Layer II. */
    public static final int[] bitrateTable3 = kbps(32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384);

    /** MPEG-1 Layer III. */
    public static final int[] bitrateTable4 = kbps(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320);

    /** MPEG-2 Layers II and III. */
    public static final int[] bitrateTable5 = kbps(8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160);

    private FrameTables() {
    }

    private static int[] kbps(int... values) {
        int[] bits = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            bits[i] = values[i] * 1000;
        }
        return bits;
    }
}
