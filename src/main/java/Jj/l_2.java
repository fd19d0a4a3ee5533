package Jj;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Project class (not a Kotlin library class): Kotlin's sequence functions under their shrunk names. */
public final class l_2 {
    private l_2() {
    }

    /** generateSequence(seed, next): seed, then next of each element until next gives null. */
    public static Sequence j(Function1 next, Object seed) {
        return SequencesKt.generateSequence(seed, next);
    }
}
