package runtime;

/** The slot table an operation (app.params.Parameter) edits as it is applied. */
public interface SlotEditor {
}
