package semantics;

/**
 * Sets a node's drawn value in its scope.
 */
public final class DrawHelper {
    public static final String VALUE_KEY = "DrawValue";

    /** The delegated properties read through this helper (none is delegated here). */
    public static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[0];

    private DrawHelper() {
    }

    public static void draw(Object scope, Object value) {
        if (scope instanceof DrawScope) {
            ((DrawScope) scope).set(VALUE_KEY, value);
        }
    }
}
