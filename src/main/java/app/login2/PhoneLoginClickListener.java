/*
 * Click handler for the phone login screen, with kind fixed when the listener is built: 0 leaves
 * input mode, 1 submits the typed number, 2 goes home, and any other kind navigates. Each branch
 * only calls into PhoneLoginV4Fragment, which holds the binding and the dialogs.
 */
package app.login2;

import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.Navigation;

import app.ui.binding.FormBinding;

import com.torlarel.app.login.v4.PhoneLoginV4Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the phone login screen; kind selects the action, and the default one (the
 * caption) opens the login help web view through the AudioClickListener navigation action.
 */
public final class PhoneLoginClickListener implements View.OnClickListener {
    public final int kind;
    public final PhoneLoginV4Fragment fragment;

    public PhoneLoginClickListener(PhoneLoginV4Fragment phoneLoginV4Fragment, int kind) {
        this.kind = kind;
        this.fragment = phoneLoginV4Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PhoneLoginV4Fragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.setInputMode(false);
                return;
            }
            case 1: {
                PhoneLoginV4Fragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Submit reads the text twice through the binding and throws, like a Kotlin
                // lateinit, if the binding is unset. Empty text goes straight to
                // setInputMode(false).
                FormBinding formBinding = this$0.binding;
                if (formBinding != null) {
                    String obj = ((EditText) formBinding.topLayout).getText().toString();
                    if (obj.length() != 0) {
                        FormBinding formBinding2 = this$0.binding;
                        if (formBinding2 != null) {
                            // stripSeparators drops spacing and punctuation such as parentheses
                            // and dashes. So "(555) 123-4567" becomes 10 characters and shows the
                            // loading dialog, while "12-34" becomes 4 characters and falls through
                            // to setInputMode(false).
                            if (PhoneNumberUtils.stripSeparators(((EditText) formBinding2.topLayout).getText().toString()).length() >= 10) {
                                this$0.showLoadingDialog();
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    this$0.setInputMode(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                PhoneLoginV4Fragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.navigateToHome();
                return;
            }
            default: {
                PhoneLoginV4Fragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // requireView throws IllegalStateException when the fragment has no view, so this
                // kind must only fire while the view exists.
                Navigation.findNavController(this$0.requireView()).navigate(new AudioClickListener());
                return;
            }
        }
    }
}
