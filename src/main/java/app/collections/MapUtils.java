package app.collections;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * As used by its callers: map helpers (Kotlin's MapsKt under another name).
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A new insertion-ordered, mutable copy of the map (empty when it is null or no map). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static LinkedHashMap toMutableMap(Object map) {
        return map instanceof Map ? new LinkedHashMap((Map) map) : new LinkedHashMap();
    }

    /** A new map of first's entries then second's (second wins on equal keys). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static LinkedHashMap plus(Object first, Object second) {
        LinkedHashMap result = toMutableMap(first);
        if (second instanceof Map) {
            result.putAll((Map) second);
        }
        return result;
    }
}
