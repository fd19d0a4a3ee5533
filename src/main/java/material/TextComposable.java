/*
 * Unwraps each Object-typed argument through Boxed.real, casts it to its Compose type and calls
 * ComposeBridge.text. Text is a second entry point that goes through text, so both paths unwrap
 * the same way.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import app.composebridge.ComposeBridge;
import helpers.Boxed;
import kotlin.jvm.functions.Function1;

/**
 * Project class (not a Compose library class): material3 Text under its shrunk name. Arguments
 * are passed to Text unchanged (colour and sizes as packed longs); project wrappers (FontWeight,
 * TextAlignment) are passed as their Compose values.
 */
public final class TextComposable {
    private TextComposable() {
    }

    /**
     * Primitive arguments (the packed colour and size longs, overflow, softWrap, maxLines,
     * minLines) and the onTextLayout callback pass through as received. Only modifier, font style,
     * weight, family, decoration, alignment and style are unwrapped.
     */
    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Object style, Composer composer,
            int changed, int changed1, int defaults) {
        // Each cast throws ClassCastException when the unwrapped value is not the expected Compose
        // type, so a project wrapper must unwrap to the real Compose object. The composer and the
        // changed, changed1 and defaults masks go through unchanged, in ComposeBridge.text's
        // order.
        ComposeBridge.text(text, (Modifier) Boxed.real(modifier), color, fontSize, (FontStyle) Boxed.real(fontStyle),
                (androidx.compose.ui.text.font.FontWeight) Boxed.real(fontWeight), (FontFamily) Boxed.real(fontFamily),
                letterSpacing, (TextDecoration) Boxed.real(textDecoration), (TextAlign) Boxed.real(textAlign), lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, (TextStyle) Boxed.real(style), composer, changed,
                changed1, defaults);
    }

    /** Same as text. */
    public static void Text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Object style, Composer composer,
            int changed, int changed1, int defaults) {
        // Delegates rather than calling ComposeBridge itself, so the unwrapping lives in one
        // place.
        text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
