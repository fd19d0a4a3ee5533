package app.collections;

import java.util.Collection;

/** As used by its callers: Kotlin's CollectionsKt helper under another name. */
public final class IterablesKt {
    private IterablesKt() {
    }

    /** The iterable's size when it is a collection, else the default (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
