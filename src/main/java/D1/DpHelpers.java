package D1;

/**
 * Dp helpers (from app.chat.sync.LambdaDispatcher kind 16): a(x, y) tells
 * whether two dp values are equal, as Compose's Dp equality compares the floats.
 */
public final class DpHelpers {
    private DpHelpers() {
    }

    public static boolean a(float x, float y) {
        return Float.compare(x, y) == 0;
    }
}
