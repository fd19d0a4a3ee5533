package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's EmptyList under its shrunk name: a is the real one. */
public final class t_2 {
    public static final List a = CollectionsKt.emptyList();

    private t_2() {
    }
}
