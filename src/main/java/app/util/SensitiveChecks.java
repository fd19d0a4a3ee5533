/*
 * Decides whether a view's content must stay out of captures: the platform's sensitivity mark
 * first, then a text field's input type.
 */
package app.util;

import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

/** Views whose content the SDK must not capture: marked content-sensitive, or password fields. */
public final class SensitiveChecks {
    private SensitiveChecks() {
    }

    public static boolean isSensitive(View view) {
        if (view == null) {
            return false;
        }
        // isContentSensitive exists only from API 35, so older devices go straight to the
        // input-type test.
        if (Build.VERSION.SDK_INT >= 35 && view.isContentSensitive()) {
            return true;
        }
        if (view instanceof TextView) {
            // Masking keeps only class and variation bits, so added flags such as no-suggestions
            // still match a password type.
            int variation = ((TextView) view).getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
            return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                    || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        return false;
    }
}
