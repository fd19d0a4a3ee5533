package r1;

/**
 * Text with optional style spans (shrunk name); kind is the caller's constructor form.
 */
public final class g_2 {
    public final int kind;
    public final String text;
    public final Object spans;
    /** The text again, under the name the Compose-internal callers read. */
    public final String a;

    public g_2(int kind, String text, Object spans) {
        this.kind = kind;
        this.text = text;
        this.spans = spans;
        this.a = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
