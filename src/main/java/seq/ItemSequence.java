package seq;

/** As used by its caller (app.diagnostics.DiagnosticsPlugin): a sequence of items walked lazily (Kotlin's Sequence). */
public interface ItemSequence extends kotlin.sequences.Sequence {
}
