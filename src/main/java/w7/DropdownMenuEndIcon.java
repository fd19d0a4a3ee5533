package w7;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A text field's drop-down menu end icon (from app.login2.ScheduledTask
 * kind 8): h the drop-down's text view, m whether the popup was showing at the last check; t(checked)
 * marks the arrow icon checked while the popup shows.
 */
public class DropdownMenuEndIcon {
    public final TextInputLayout layout;
    public final AutoCompleteTextView h;
    public boolean m;

    public DropdownMenuEndIcon(TextInputLayout layout, AutoCompleteTextView textView) {
        this.layout = layout;
        this.h = textView;
    }

    public void t(boolean checked) {
        layout.setEndIconActivated(checked);
        layout.refreshEndIconDrawableState();
    }
}
