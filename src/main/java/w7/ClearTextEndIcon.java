package w7;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A text field's clear-text end icon (from app.login2.ScheduledTask kind
 * 7): t(show) shows or hides the icon.
 */
public class ClearTextEndIcon {
    public final TextInputLayout a;

    public ClearTextEndIcon(TextInputLayout layout) {
        this.a = layout;
    }

    public void t(boolean show) {
        a.setEndIconVisible(show);
    }
}
