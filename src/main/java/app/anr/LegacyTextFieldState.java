package app.anr;

/**
 * Project class (after Compose's legacy text-field state), holding what the callers read:
 * a its text delegate (a.a the text), u the IME-action callback, d() the layout result (null
 * until laid out).
 */
public class LegacyTextFieldState {
    /** The text delegate: a the text shown. */
    public static class TextDelegate {
        public r1.g_2 a;

        public TextDelegate(r1.g_2 text) {
            this.a = text;
        }
    }

    public final TextDelegate a;
    public Bj.c_2 u;
    public TextLayoutResultProxy layoutResult;

    public LegacyTextFieldState(TextDelegate textDelegate, Bj.c_2 onImeActionPerformed) {
        this.a = textDelegate;
        this.u = onImeActionPerformed;
    }

    public TextLayoutResultProxy d() {
        return layoutResult;
    }
}
