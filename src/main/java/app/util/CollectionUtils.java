package app.util;

import java.util.List;

/**
 * List helpers of the SDK's screens.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The item at index, or null when the list is null or the index is outside it. */
    public static <T> T getItem(int index, List<T> list) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
