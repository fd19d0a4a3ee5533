package app.collections;

import java.util.List;

/** As used by its callers: list helpers (Kotlin's CollectionsKt under another name). */
public final class ListUtils {
    private ListUtils() {
    }

    /** The first element, or null when the list is empty. */
    public static Object firstOrNull(List list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
