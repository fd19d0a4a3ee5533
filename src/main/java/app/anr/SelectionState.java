package app.anr;

/** Selection handles state of a text field; dirty asks for the handles to be placed again. */
public final class SelectionState {
    public boolean dirty;
}
