package semantics;

/**
 * Sets a node's drawn value in its scope.
 */
public final class DrawHelper {
    public static final String VALUE_KEY = "DrawValue";

    private DrawHelper() {
    }

    public static void draw(Object scope, Object value) {
        if (scope instanceof DrawScope) {
            ((DrawScope) scope).set(VALUE_KEY, value);
        }
    }
}
