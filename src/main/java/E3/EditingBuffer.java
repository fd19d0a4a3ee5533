package E3;

/**
 * An editing buffer: f the text, b and c the selection's start and end, and the
 * composition range (f(); null when there is none).
 */
public final class EditingBuffer {
    public final EditedText f;
    public int b;
    public int c;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditingBuffer(String text, int selectionStart, int selectionEnd) {
        this.f = new EditedText(text);
        this.b = selectionStart;
        this.c = selectionEnd;
    }

    /** The composition range, or null. */
    public r1.I_2 f() {
        if (this.compositionStart == -1) {
            return null;
        }
        return new r1.I_2(app.util.TextRangePacking.a(this.compositionStart, this.compositionEnd));
    }
}
