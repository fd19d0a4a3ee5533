package app.anr;

/** Project enum (shrunk name of Compose's selection Handle). */
public enum TextFieldHandle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
