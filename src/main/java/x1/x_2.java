package x1;

/**
 * A text field's value (shrunk name): its text, b the selection (packed range) and the
 * composition range (null when none).
 */
public final class x_2 {
    public final r1.g_2 text;
    public final long b;
    public final r1.I_2 composition;

    public x_2(r1.g_2 text, long selection, r1.I_2 composition) {
        this.text = text;
        this.b = selection;
        this.composition = composition;
    }
}
