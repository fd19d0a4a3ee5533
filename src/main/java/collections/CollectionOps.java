package collections;

import seq.ItemSequence;

/** Written from its caller (app.diagnostics.DiagnosticsPlugin): Kotlin's Iterable.asSequence. */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static ItemSequence toSequence(Iterable iterable) {
        return iterable::iterator;
    }
}
