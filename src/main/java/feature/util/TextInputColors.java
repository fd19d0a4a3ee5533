package feature.util;

import android.content.res.ColorStateList;

import com.google.android.material.textfield.TextInputLayout;

/** Tints a text input's box outline and hint with one colour (the SDK's primary or error colour). */
public final class TextInputColors {
    private TextInputColors() {
    }

    public static void setColor(TextInputLayout layout, int color) {
        if (layout == null) {
            return;
        }
        ColorStateList colors = ColorStateList.valueOf(color);
        layout.setBoxStrokeColor(color);
        layout.setDefaultHintTextColor(colors);
        layout.setHintTextColor(colors);
    }
}
