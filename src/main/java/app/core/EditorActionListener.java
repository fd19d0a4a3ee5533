/*
 * Keyboard action handler for two different text fields, sharing three untyped slots whose meaning
 * depends on mode. Mode 0 checks an email field from a ListBinding and hands the address to an
 * EmailCallback; any other mode starts LoginVersionSync from a LoginFragment. Only IME action id 2
 * (EditorInfo.IME_ACTION_GO) is handled: true consumes it, false leaves the event to default
 * handling.
 */
package app.core;

import android.app.Dialog;
import android.util.Patterns;
import android.view.KeyEvent;
import android.widget.TextView;


import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.LoyaltyConfig;

import kotlin.jvm.internal.Intrinsics;
import app.runner.EmailCallback;
import app.ui.binding.ListBinding;
import app.login.LoginFragment;
import app.login.LoginVersionSync;

public final class EditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final Object owner;
    public final Object secondary;
    public final Object tertiary;
    public final int mode;

    /**
     * Mode 0 expects a ListBinding, an EmailCallback and a Dialog in that order; other modes
     * expect a LoginFragment, an AppVersion and a LoyaltyConfig. Wrong types only fail, with a
     * ClassCastException, when the action fires.
     */
    public EditorActionListener(Object owner, Object secondary, Object tertiary, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.mode) {
            case 0:
                if (actionId == 2) {
                    TextInputEditText editText = (TextInputEditText) ((ListBinding) this.owner).extraView;
                    String value = editText.getText().toString();
                    // As with the click listener, an empty or malformed address is rejected.
                    if (value.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                        ((TextInputLayout) ((ListBinding) this.owner).contentView).setError("Please check the email for any spelling errors.");
                    } else {
                        // The dialog is dismissed before the callback, as in EmailConfirmListener,
                        // and the address is read from the field again.
                        EmailCallback emailCallback = (EmailCallback) this.secondary;
                        ((Dialog) this.tertiary).dismiss();
                        emailCallback.onEmailEntered(editText.getText().toString());
                    }
                    // True even after a validation error, so the GO action stays consumed while
                    // the error shows.
                    return true;
                }
                return false;
            default:
                LoginFragment loginFragment = (LoginFragment) owner;
                // Runs for every action id, so a null owner throws even when the action is not GO.
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                if (actionId == 2) {
                    LoginVersionSync.launch(loginFragment, (AppVersion) this.secondary, (LoyaltyConfig) this.tertiary);
                    return true;
                }
                return false;
        }
    }
}
