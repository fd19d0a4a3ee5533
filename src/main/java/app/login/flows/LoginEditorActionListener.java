package app.login.flows;

import Mj.A_2;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.X_2;

import app.ui.binding.FormBinding;
import app.ui.binding.ThumbnailItemBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.login.v2.LoginSignUpMainFragment;
import com.torlarel.app.login.v3.PhoneLoginFragment;
import com.torlarel.app.login.v4.PhoneLoginV4Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind decides which fragment class this.fragment is cast to. A kind that doesn't match the stored
 * fragment's class throws ClassCastException.
 */
public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public LoginEditorActionListener(int i, androidx.fragment.app.Fragment baseFragment) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PhoneLoginV4Fragment phoneLoginV4Fragment;
        PhoneLoginFragment phoneLoginFragment;
        LoginSignUpMainFragment loginSignUpMainFragment;
        switch (this.kind) {
            case 0:
                loginSignUpMainFragment = (LoginSignUpMainFragment) this.fragment;
                Intrinsics.checkNotNullParameter(loginSignUpMainFragment, "this$0");
                // Only actionId 2 (EditorInfo.IME_ACTION_GO) is handled. Returning false leaves
                // every other action to the editor's default handling.
                if (i != 2) {
                    return false;
                }
                A_2.r(X_2.h(loginSignUpMainFragment.y0()), null, null, new ReadEmailCoroutine(loginSignUpMainFragment, null), 3);
                return true;
            case 1:
                phoneLoginFragment = (PhoneLoginFragment) this.fragment;
                Intrinsics.checkNotNullParameter(phoneLoginFragment, "this$0");
                if (i != 2) {
                    return false;
                }
                ThumbnailItemBinding thumbnailItemBinding = phoneLoginFragment.binding;
                if (thumbnailItemBinding != null) {
                    // String.valueOf turns a null text into the four-character string "null", so
                    // it falls through to the error branch.
                    if (String.valueOf(((TextInputEditText) thumbnailItemBinding.iconView).getText()).length() != 0) {
                        ThumbnailItemBinding thumbnailItemBinding2 = phoneLoginFragment.binding;
                        if (thumbnailItemBinding2 != null) {
                            // Fewer than 10 characters counts as too short. "555123456" (9) gets
                            // the error and "5551234567" (10) opens the dialog.
                            if (String.valueOf(((TextInputEditText) thumbnailItemBinding2.iconView).getText()).length() >= 10) {
                                phoneLoginFragment.showProgressDialog();
                                return true;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // A single space as the error text puts the layout in its error state with a
                    // blank message.
                    ThumbnailItemBinding thumbnailItemBinding3 = phoneLoginFragment.binding;
                    if (thumbnailItemBinding3 != null) {
                        ((TextInputLayout) thumbnailItemBinding3.container).setError(" ");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Every GO press is consumed here, whether the dialog opened or the error was set.
                return true;
            default:
                phoneLoginV4Fragment = (PhoneLoginV4Fragment) this.fragment;
                Intrinsics.checkNotNullParameter(phoneLoginV4Fragment, "this$0");
                if (i != 2) {
                    return false;
                }
                FormBinding formBinding = phoneLoginV4Fragment.binding;
                if (formBinding != null) {
                    // Empty and short input both take the setInputMode(false) path. Only 10 or
                    // more characters open the loading dialog.
                    if (((EditText) formBinding.topLayout).getText().toString().length() != 0) {
                        FormBinding formBinding2 = phoneLoginV4Fragment.binding;
                        if (formBinding2 != null) {
                            if (((EditText) formBinding2.topLayout).getText().toString().length() >= 10) {
                                phoneLoginV4Fragment.showLoadingDialog();
                            } else {
                                phoneLoginV4Fragment.setInputMode(false);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        phoneLoginV4Fragment.setInputMode(false);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return true;
        }
    }
}
