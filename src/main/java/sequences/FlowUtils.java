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

    public static Set toSet(Sequence sequence) {
        return SequencesKt.toSet(sequence);
    }
}
