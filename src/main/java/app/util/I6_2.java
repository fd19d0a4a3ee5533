package app.util;

/**
 * Offset packing (shrunk name, from app.chat.sync.LambdaDispatcher kind 16 and
 * app.lambda.DispatchLambda): a(x, y) packs an offset as Compose's Offset does, x's float bits in
 * the high 32 bits and y's in the low 32 bits.
 */
public final class I6_2 {
    private I6_2() {
    }

    public static long a(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
