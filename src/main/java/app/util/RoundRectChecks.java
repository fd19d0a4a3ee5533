package app.util;

/**
 * Round-rect tests (from app.chat.sync.LambdaDispatcher kind 16): b(rect)
 * tells whether the rect is simple, that is all four corners have the same radius and each corner
 * is circular (x radius equal to y radius), as Compose's RoundRect.isSimple does.
 */
public final class RoundRectChecks {
    private RoundRectChecks() {
    }

    public static boolean b(P0.RoundRect rect) {
        long r = rect.e;
        float x = Float.intBitsToFloat((int) (r >> 32));
        float y = Float.intBitsToFloat((int) r);
        return x == y && rect.f == r && rect.g == r && rect.h == r;
    }
}
