package app.clips.ui2;

/**
 * As used by its caller (app.wrapper.ConfigTask.parseGradient): blends two ARGB colors, fraction
 * 0 giving start and 1 giving end, each channel interpolated in linear light (sRGB decoded, mixed,
 * encoded again) so mid colors don't darken.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int blend(int start, float fraction, int end) {
        if (start == end) {
            return start;
        }
        float a = lerp(((start >>> 24) & 0xff) / 255f, ((end >>> 24) & 0xff) / 255f, fraction);
        float r = encode(lerp(decode(((start >> 16) & 0xff) / 255f), decode(((end >> 16) & 0xff) / 255f), fraction));
        float g = encode(lerp(decode(((start >> 8) & 0xff) / 255f), decode(((end >> 8) & 0xff) / 255f), fraction));
        float b = encode(lerp(decode((start & 0xff) / 255f), decode((end & 0xff) / 255f), fraction));
        return (Math.round(a * 255f) << 24) | (Math.round(r * 255f) << 16) | (Math.round(g * 255f) << 8) | Math.round(b * 255f);
    }

    private static float lerp(float from, float to, float fraction) {
        return from + fraction * (to - from);
    }

    private static float decode(float channel) {
        return channel <= 0.04045f ? channel / 12.92f : (float) Math.pow((channel + 0.055f) / 1.055f, 2.4);
    }

    private static float encode(float channel) {
        return channel <= 0.0031308f ? channel * 12.92f : (float) (1.055 * Math.pow(channel, 1 / 2.4) - 0.055);
    }
}
