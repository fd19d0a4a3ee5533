package app.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * As used by its callers: array helpers (Kotlin's ArraysKt under another name).
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Whether the array holds an element equal to value. */
    public static boolean contains(Object[] array, Object value) {
        if (array == null) {
            return false;
        }
        for (Object element : array) {
            if (Objects.equals(element, value)) {
                return true;
            }
        }
        return false;
    }

    /** The array's elements as a new list (empty for null). */
    public static <T> List<T> toList(T[] array) {
        if (array == null || array.length == 0) {
            return Collections.emptyList();
        }
        return new ArrayList<>(Arrays.asList(array));
    }
}
