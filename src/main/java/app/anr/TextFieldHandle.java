package app.anr;

/** Project enum (after Compose's selection Handle). */
public enum TextFieldHandle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
