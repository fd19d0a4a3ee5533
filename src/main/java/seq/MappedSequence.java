package seq;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/**
 * As used by its caller (app.diagnostics.DiagnosticsPlugin): the source's items mapped by the
 * transformer, each as it is walked (Kotlin's TransformingSequence).
 */
public final class MappedSequence implements ItemSequence {
    public final ItemSequence source;
    public final Function1 transformer;

    public MappedSequence(ItemSequence source, Function1 transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.map(source, transformer).iterator();
    }
}
