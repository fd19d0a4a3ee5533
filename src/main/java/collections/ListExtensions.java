package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list extensions as Java calls them: hand on to kotlin.collections. */
public final class ListExtensions {
    private ListExtensions() {
    }

    /** The last element; an empty list throws NoSuchElementException. */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }
}
