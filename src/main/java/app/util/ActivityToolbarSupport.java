/*
 * Holds two static helpers. One writes a string into a TextView only when it differs from the text
 * already shown, which skips redundant setText calls. The other builds a Play review manager,
 * preferring the application context over the one passed in.
 */
package app.util;

import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public abstract class ActivityToolbarSupport {
    public static void setTextIfChanged(TextView textView, String str) {
        CharSequence text = textView.getText();
        // The same reference, or a null string against empty text, counts as unchanged, so
        // clearing an already empty view does nothing.
        if (str == text || (str == null && text.length() == 0)) {
            return;
        }
        if (((Object) str) instanceof Spanned) {
            if (str.equals(text)) {
                return;
            }
        } else if ((str == null) == (text == null)) {
            if (str == null) {
                return;
            }
            int length = str.length();
            if (length == text.length()) {
                int i = 0;
                // Compares character by character. For example, "abc" against "abd" stops at i =
                // 2, so setText still runs.
                while (i < length && str.charAt(i) == text.charAt(i)) {
                    i++;
                }
                // Same length and every character equal: nothing to update
                if (i >= length) {
                    return;
                }
            }
        }
        textView.setText(str);
    }

    public static ReviewManager getSharedDependencies(Context context) {
        // Falls back to the passed context when getApplicationContext returns null.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return ReviewManagerFactory.create(context);
    }
}
