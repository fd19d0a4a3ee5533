package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The items a generator block yields (Kotlin's sequence builder), made anew for each iteration. */
public final class GeneratorFlow implements Sequence {
    private final Sequence generated;

    public GeneratorFlow(Function2 block) {
        this.generated = SequencesKt.sequence(block);
    }

    @Override
    public Iterator iterator() {
        return generated.iterator();
    }
}
