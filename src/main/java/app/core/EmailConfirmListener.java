/*
 * Click handler for the email prompt, holding its ListBinding (extraView is the input field,
 * contentView the layout that shows errors), the EmailCallback and the dialog. Which constructor
 * is called, told apart only by argument order, picks the mode. On success the dialog is dismissed
 * before onEmailEntered runs; when a check fails the dialog stays open and the error appears on
 * the field's layout.
 */
package app.core;

import android.app.Dialog;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.runner.EmailCallback;
import app.ui.binding.ListBinding;

/**
 * Click handler for the email prompt.
 * Mode 0 dismisses the dialog and passes the field's text on;
 * mode 1 first checks that the field is not empty and holds a valid email address.
 */
public final class EmailConfirmListener implements android.view.View.OnClickListener {
    public final ListBinding binding;
    public final EmailCallback callback;
    public final Dialog dialog;
    public final int mode;

    /**
     * Mode 0 does no checks, so even an empty string is passed on.
     */
    public EmailConfirmListener(Dialog dialog, EmailCallback callback, ListBinding binding) {
        this.mode = 0;
        this.dialog = dialog;
        this.callback = callback;
        this.binding = binding;
    }

    public EmailConfirmListener(ListBinding binding, EmailCallback callback, Dialog dialog) {
        this.mode = 1;
        this.binding = binding;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                this.callback.onEmailEntered(((TextInputEditText) this.binding.extraView).getText().toString());
                return;
            default:
                TextInputEditText editText = (TextInputEditText) this.binding.extraView;
                String value = editText.getText().toString();
                // Empty text gets its own message before the pattern check. Example: "ann@mail" is
                // not empty but has no dot after the @, so it gets the spelling error instead.
                if (value.isEmpty()) {
                    ((TextInputLayout) this.binding.contentView).setError("Field cannot be empty.");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString()).matches()) {
                    ((TextInputLayout) this.binding.contentView).setError("Please check the email for any spelling errors.");
                } else {
                    EmailCallback emailCallback = this.callback;
                    this.dialog.dismiss();
                    emailCallback.onEmailEntered(editText.getText().toString());
                }
                return;
        }
    }
}
