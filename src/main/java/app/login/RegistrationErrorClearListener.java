/*
 * Clears the error shown on one of two LoginFragment input layouts when the user clicks. The index
 * picks which layout is cleared.
 */
package app.login;

import android.view.View;

import app.ui.binding.ToolbarScreenBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class RegistrationErrorClearListener implements View.OnClickListener {
    public final int fragmentIndex;
    public final LoginFragment fragment;

    public RegistrationErrorClearListener(LoginFragment fragment, int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 clears binding.contentLayout, and any other index clears binding.dateView.
        switch (fragmentIndex) {
            case 0:
                {
                    LoginFragment fragment = this.fragment;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ToolbarScreenBinding binding = fragment.binding;
                    // If the fragment's binding has not been set yet, the click throws, and the
                    // message names the property "b".
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        // Never reached, because the call above always throws.
                        throw null;
                    }
                    ((TextInputLayout) binding.contentLayout).setError(null);
                    return;
                }
            default:
                {
                    LoginFragment fragment = this.fragment;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ToolbarScreenBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((TextInputLayout) binding.dateView).setError(null);
                    return;
                }
        }
    }
}
