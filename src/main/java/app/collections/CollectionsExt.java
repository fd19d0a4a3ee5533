package app.collections;

import java.util.ArrayList;
import java.util.Collection;

/** As used by its callers: Kotlin's CollectionsKt helper under another name. */
public final class CollectionsExt {
    private CollectionsExt() {
    }

    /** A new mutable list holding the collection's elements in order. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }
}
