package collections;

import seq.ItemSequence;

/** As used by its caller (app.diagnostics.DiagnosticsPlugin): Kotlin's Iterable.asSequence. */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static ItemSequence toSequence(Iterable iterable) {
        return iterable::iterator;
    }
}
