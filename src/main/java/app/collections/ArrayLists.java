/*
 * Builds a new mutable ArrayList from an array.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Mutable list builders (Kotlin's arrayListOf).
 */
public final class ArrayLists {
    private ArrayLists() {
    }

    public static ArrayList of(Object[] elements) {
        // The list copies the elements, so later writes to the array don't show in it.
        return elements.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(elements));
    }
}
