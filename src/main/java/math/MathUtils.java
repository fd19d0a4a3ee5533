package math;

/** As used by its callers: small math helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Linear interpolation: start at fraction 0, end at fraction 1. */
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
