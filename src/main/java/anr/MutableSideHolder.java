package anr;

/**
 * Which selection handle: the start, the end, or the cursor.
 */
public enum MutableSideHolder {
    SelectionStart,
    SelectionEnd,
    Cursor
}
