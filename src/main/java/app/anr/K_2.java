package app.anr;

/** Project enum (shrunk name of Compose's selection Handle). */
public enum K_2 {
    Cursor,
    SelectionStart,
    SelectionEnd
}
