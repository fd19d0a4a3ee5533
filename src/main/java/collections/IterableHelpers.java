package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's iterable functions (kotlin.collections.CollectionsKt) as Java calls them. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
