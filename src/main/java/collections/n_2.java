package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under its shrunk name: hands on to the real one. */
public final class n_2 {
    private n_2() {
    }

    /** CollectionsKt.collectionSizeOrDefault: a collection's size, else the default. */
    public static int k(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
