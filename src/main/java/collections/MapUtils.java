package collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * As used by its callers: the map helpers the shrunk code calls (Kotlin's MapsKt under
 * another name). Pairs may be kotlin.Pair, base.Pair2, android.util.Pair or Map.Entry; a pair
 * source may be a Map, an Iterable or an array of pairs. Maps keep insertion order.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** Initial HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** Puts every pair of the source (a Map, Iterable or array of pairs) into the map. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void putAll(Map map, Object pairs) {
        if (pairs == null) {
            return;
        }
        if (pairs instanceof Map) {
            map.putAll((Map) pairs);
        } else if (pairs instanceof Iterable) {
            for (Object pair : (Iterable) pairs) {
                putPair(map, pair);
            }
        } else if (pairs instanceof Object[]) {
            for (Object pair : (Object[]) pairs) {
                putPair(map, pair);
            }
        } else {
            putPair(map, pairs);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void putPair(Map map, Object pair) {
        if (pair instanceof kotlin.Pair) {
            map.put(((kotlin.Pair) pair).getFirst(), ((kotlin.Pair) pair).getSecond());
        } else if (pair instanceof base.Pair2) {
            map.put(((base.Pair2) pair).first, ((base.Pair2) pair).second);
        } else if (pair instanceof lang.Pair2) {
            map.put(((lang.Pair2) pair).first, ((lang.Pair2) pair).second);
        } else if (pair instanceof android.util.Pair) {
            map.put(((android.util.Pair) pair).first, ((android.util.Pair) pair).second);
        } else if (pair instanceof Map.Entry) {
            map.put(((Map.Entry) pair).getKey(), ((Map.Entry) pair).getValue());
        } else if (pair != null) {
            throw new IllegalArgumentException("not a pair: " + pair.getClass().getName());
        }
    }

    /** A new insertion-ordered map of the source's pairs (a copy when the source is a map). */
    public static LinkedHashMap toMutableMap(Object source) {
        LinkedHashMap map = new LinkedHashMap();
        putAll(map, source);
        return map;
    }

    public static LinkedHashMap toLinkedMap(Object source) {
        return toMutableMap(source);
    }

    public static LinkedHashMap toLinkedHashMap(Object source) {
        return toMutableMap(source);
    }

    /** A read-only map of the source's pairs (empty when there are none). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map toMap(Object source) {
        LinkedHashMap map = toMutableMap(source);
        if (map.isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(map);
    }

    /** Shrunk name of toMap (a read-only copy of the map). */
    public static Map j(Object source) {
        return toMap(source);
    }
}
