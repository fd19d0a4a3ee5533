/*
 * Forwards every argument of a Text call, in the same order, to TextComposable.text, which unwraps
 * the wrapped values and hands them to Compose.
 */
package material;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/** Project class (not a Compose library class): material3 Text under its shrunk name (see TextComposable). */
public final class TextComponents {
    /**
     * Holds only a static forwarder, so it is not instantiated.
     */
    private TextComponents() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Object style, Composer composer,
            int changed, int changed1, int defaults) {
        // Keeps no logic of its own, so a change to the parameter list must be made in
        // TextComposable as well.
        TextComposable.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
