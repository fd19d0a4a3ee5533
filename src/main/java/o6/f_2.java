package o6;

/**
 * Int-size helpers (shrunk name of Compose's IntSize functions, from
 * app.chat.sync.LambdaDispatcher kind 16): a(width, height) packs an int size (width high 32 bits,
 * height low), c(intSize) turns it into a float Size packed as P0.f_2 reads it.
 */
public final class f_2 {
    private f_2() {
    }

    public static long a(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    public static long c(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
