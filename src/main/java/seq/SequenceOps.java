package seq;

import kotlin.jvm.functions.Function1;

/** As used by its caller (app.diagnostics.DiagnosticsPlugin): Kotlin's Sequence.map. */
public final class SequenceOps {
    private SequenceOps() {
    }

    public static MappedSequence map(ItemSequence source, Function1 transformer) {
        return new MappedSequence(source, transformer);
    }
}
