package app.clips.ui2;

/**
 * Corner-radius arithmetic (from app.chat.sync.LambdaDispatcher kind 16,
 * which insets a rounded border): a(radius, amount) takes amount from both the x and y of a packed
 * corner radius (x's float bits high, y's low, as Compose's CornerRadius packs it), never below 0.
 */
public final class CornerRadiusArithmetic {
    private CornerRadiusArithmetic() {
    }

    public static long a(long radius, float amount) {
        float x = Math.max(0.0f, Float.intBitsToFloat((int) (radius >> 32)) - amount);
        float y = Math.max(0.0f, Float.intBitsToFloat((int) radius) - amount);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
