package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A sequence whose items are the source's items mapped by transform (Kotlin's Sequence.map). */
public final class FlowPair implements Sequence {
    private final Sequence mapped;

    public FlowPair(Sequence source, Function1 transform) {
        this.mapped = SequencesKt.map(source, transform);
    }

    /** The source's items sorted by comparator (Kotlin's Sequence.sortedWith; kind 2). */
    public FlowPair(Sequence source, java.util.Comparator comparator, int kind) {
        this.mapped = SequencesKt.sortedWith(source, comparator);
    }

    @Override
    public Iterator iterator() {
        return mapped.iterator();
    }
}
