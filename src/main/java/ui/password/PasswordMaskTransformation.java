/*
 * Masks displayed text by wrapping the source in a MaskedText, which keeps the source's length but
 * returns an asterisk for every character.
 */
package ui.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class PasswordMaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        MaskedText maskedText = new MaskedText();
        maskedText.text = source;
        return maskedText;
    }

}
