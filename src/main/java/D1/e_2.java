package D1;

/**
 * Dp helpers (shrunk name, from app.chat.sync.LambdaDispatcher kind 16): a(x, y) tells
 * whether two dp values are equal, as Compose's Dp equality compares the floats.
 */
public final class e_2 {
    private e_2() {
    }

    public static boolean a(float x, float y) {
        return Float.compare(x, y) == 0;
    }
}
