/*
 * Forwards a material3 Text call with all its parameters, in order, to TextComposable.text.
 */
package u0;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import material.TextComposable;

/** Project class (not a Compose library class): material3 Text under its shrunk name (see material.TextComposable). */
public final class Y_2 {
    private Y_2() {
    }

    public static void a(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily,
            long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Function1 onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        // Two changed masks come in because seventeen parameters need more change bits than one
        // int holds; both, and defaults, are passed on unchanged.
        TextComposable.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
