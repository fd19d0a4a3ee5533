package app.util;

/**
 * Size packing (shrunk name, from app.chat.sync.LambdaDispatcher kind 16): a(width,
 * height) packs a size as Compose's Size does, width's float bits in the high 32 bits and height's
 * in the low 32 bits.
 */
public final class L6_2 {
    private L6_2() {
    }

    public static long a(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
