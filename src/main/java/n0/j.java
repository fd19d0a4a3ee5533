/*
 * Adapts a call with boxed modifier and keyboard arguments to Compose's BasicTextField. The method
 * builds a defaults bitmask from the arguments left empty, unwraps the Boxed ones to their Compose
 * types, and forwards everything with the composer's change flags.
 */
package n0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import helpers.Boxed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Project class (not a Compose library class): BasicTextField(TextFieldValue ...) under its shrunk
 * name. Arguments the caller leaves at false / 0 / null take BasicTextField's defaults (enabled
 * true, one line minimum, no line limit ...).
 */
public final class j {
    private j() {
    }

    public static void a(TextFieldValue value, Function1 onValueChange, Object modifier, boolean enabled, boolean readOnly, TextStyle textStyle,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation,
            Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, Composer composer,
            int changed, int changed1) {
        // Each optional argument owns one bit, from 4 upward; the bit is set when a reference is
        // null, a count is 0, or the flag enabled, readOnly or singleLine is false. Example:
        // modifier null and enabled false, with every other argument given, readOnly and
        // singleLine true and maxLines and minLines 1, gives 4 | 8 = 12.
        int defaults = (modifier == null ? 4 : 0) | (enabled ? 0 : 8) | (readOnly ? 0 : 16) | (textStyle == null ? 32 : 0)
                | (keyboardOptions == null ? 64 : 0) | (keyboardActions == null ? 128 : 0) | (singleLine ? 0 : 256) | (maxLines == 0 ? 512 : 0)
                | (minLines == 0 ? 1024 : 0) | (visualTransformation == null ? 2048 : 0) | (onTextLayout == null ? 4096 : 0)
                | (interactionSource == null ? 8192 : 0) | (cursorBrush == null ? 16384 : 0) | (decorationBox == null ? 32768 : 0);
        // Boxed.real turns a project wrapper into the Compose object it holds before each cast;
        // ModifierRoot, for instance, yields Modifier.Companion. The defaults mask is passed last,
        // after changed and changed1.
        BasicTextFieldKt.BasicTextField(value, onValueChange, (Modifier) Boxed.real(modifier), enabled, readOnly, textStyle,
                (KeyboardOptions) Boxed.real(keyboardOptions), (KeyboardActions) Boxed.real(keyboardActions), singleLine, maxLines, minLines,
                visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed, changed1, defaults);
    }
}
