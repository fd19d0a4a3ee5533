/*
 * Converts an object array to a List of its elements in order, through Kotlin's ArraysKt.toList.
 */
package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Array helpers (Kotlin's Array.toList). */
public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }
}
