package util;

/**
 * As used by its caller (anr.TraceFeatureFactory.createTimeline): packs two floats into one
 * long, the first in the high 32 bits (as Compose packs an Offset).
 */
public final class FloatPairPacker {
    private FloatPairPacker() {
    }

    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
