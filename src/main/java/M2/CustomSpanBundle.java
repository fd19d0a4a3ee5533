/*
 * Packs one span's start, end and flags, read from the Spanned it sits in, into a Bundle, together
 * with a caller-given type and optional data, all under short base-36 keys.
 */
package M2;

import android.os.Bundle;
import android.text.Spanned;

/** Bundles one custom span of a cue's text: its range, flags, type and data. */
public final class CustomSpanBundle {
    /**
     * The keys are 0 to 4 in base 36, that is "0" to "4", and must stay distinct.
     */
    public static final String a = Integer.toString(0, 36);
    public static final String b = Integer.toString(1, 36);
    public static final String c = Integer.toString(2, 36);
    public static final String d = Integer.toString(3, 36);
    public static final String e = Integer.toString(4, 36);

    private CustomSpanBundle() {
    }

    public static Bundle a(Spanned spanned, Object span, int type, Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putInt(a, spanned.getSpanStart(span));
        bundle.putInt(b, spanned.getSpanEnd(span));
        bundle.putInt(c, spanned.getSpanFlags(span));
        bundle.putInt(d, type);
        // With null data the e key is left out, so a reader must take its absence as no data.
        if (data != null) {
            bundle.putBundle(e, data);
        }
        return bundle;
    }
}
