package r1;

/**
 * Text with optional style spans (shrunk name); kind is the caller's constructor form.
 */
public final class g_2 {
    public final int kind;
    public final String text;
    public final Object spans;

    public g_2(int kind, String text, Object spans) {
        this.kind = kind;
        this.text = text;
        this.spans = spans;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
