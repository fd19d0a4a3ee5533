package app.login.coroutines;

import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.login.v3.PhoneLoginFragment;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ThumbnailItemBinding;

/**
 * Click handler for the phone login screen; type 0 only clears the error, any other type validates
 * and submits.
 */
public final class PhoneLoginClickListener implements View.OnClickListener {
    public final int type;
    public final PhoneLoginFragment fragment;

    public PhoneLoginClickListener(PhoneLoginFragment phoneLoginFragment, int i) {
        this.type = i;
        this.fragment = phoneLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PhoneLoginFragment phoneLoginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(phoneLoginFragment, "this$0");
                ThumbnailItemBinding thumbnailItemBinding = phoneLoginFragment.binding;
                if (thumbnailItemBinding != null) {
                    ((TextInputLayout) thumbnailItemBinding.container).setError(null);
                    return;
                } else {
                    // A null binding means the view is gone; this reports the uninitialised
                    // binding and throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                PhoneLoginFragment phoneLoginFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(phoneLoginFragment2, "this$0");
                ThumbnailItemBinding thumbnailItemBinding2 = phoneLoginFragment2.binding;
                if (thumbnailItemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (String.valueOf(((TextInputEditText) thumbnailItemBinding2.corner).getText()).length() == 0) {
                    ThumbnailItemBinding thumbnailItemBinding3 = phoneLoginFragment2.binding;
                    if (thumbnailItemBinding3 != null) {
                        ((TextInputLayout) thumbnailItemBinding3.container).setError(" ");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ThumbnailItemBinding thumbnailItemBinding4 = phoneLoginFragment2.binding;
                    if (thumbnailItemBinding4 != null) {
                        // Separators are stripped first, so "(314) 555-0100" counts as 10 digits
                        // and passes.
                        if (PhoneNumberUtils.stripSeparators(String.valueOf(((TextInputEditText) thumbnailItemBinding4.corner).getText())).length() < 10) {
                            ThumbnailItemBinding thumbnailItemBinding5 = phoneLoginFragment2.binding;
                            if (thumbnailItemBinding5 != null) {
                                ((TextInputLayout) thumbnailItemBinding5.container).setError(" ");
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Reached only for a non-empty number with at least 10 digits after stripping.
                    phoneLoginFragment2.showProgressDialog();
                    return;
                }
        }
    }
}
