package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The source's items for which predicate gives sendWhen (Kotlin's filtering sequence: filter when
 * sendWhen is true, filterNot when false).
 */
public final class ComposedFlow implements Sequence {
    private final Sequence filtered;

    public ComposedFlow(Sequence source, boolean sendWhen, Function1 predicate) {
        this.filtered = sendWhen ? SequencesKt.filter(source, predicate) : SequencesKt.filterNot(source, predicate);
    }

    @Override
    public Iterator iterator() {
        return filtered.iterator();
    }
}
