package app.util;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Comparators built from key selectors, through Kotlin's comparisons. */
public final class ComparatorChain {
    private ComparatorChain() {
    }

    /** Orders by the first selector's key, ties broken by the next ones in turn (nulls first). */
    public static Comparator compareBy(Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }
}
