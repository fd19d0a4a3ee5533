package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions (kotlin.collections.CollectionsKt) as Java calls them. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static java.util.List minus(Iterable items, Iterable elements) {
        return CollectionsKt.minus(items, elements);
    }
}
