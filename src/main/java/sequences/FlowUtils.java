package sequences;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Sequence helpers (Kotlin's Sequence.flatMap over iterables, Sequence.toSet). */
public final class FlowUtils {
    private FlowUtils() {
    }

    /** The items of the iterables that toIterable gives for each source item, in order. */
    public static Sequence mapPairs(Sequence source, Function1 toIterable) {
        return SequencesKt.flatMapIterable(source, toIterable);
    }

    /** The source's items mapped by transform (Kotlin's Sequence.map). */
    public static FlowPair mapFlow(Sequence source, Function1 transform) {
        return new FlowPair(source, transform);
    }

    /** The non-null results of transform over the source (Kotlin's Sequence.mapNotNull). */
    public static Sequence filterFlow(Sequence source, Function1 transform) {
        return SequencesKt.mapNotNull(source, transform);
    }

    public static java.util.List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }

    public static Set toSet(Sequence sequence) {
        return SequencesKt.toSet(sequence);
    }
}
