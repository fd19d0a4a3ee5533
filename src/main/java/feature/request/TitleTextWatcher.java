/*
 * On each title edit, updates the title's required-error state and the submit button. A blank
 * title shows the error and disables submit. Otherwise the error clears and, when the email field
 * exists, submit is enabled only if the email is non-blank and matches Patterns.EMAIL_ADDRESS.
 * Unlike validateEmail, this check never marks the email field or moves focus.
 */
package feature.request;

import instabug.util.StoreLocatorLambda;

import android.text.Editable;
import android.util.Patterns;

import com.google.android.material.textfield.TextInputEditText;
import com.instabug.featuresrequest.R_2;

import app.pause.SdkPauser;
import app.sdk.SdkManager;

public final class TitleTextWatcher extends StoreLocatorLambda {

    public final NewFeatureFragment NewFeatureFragment;
    public final TextInputEditText titleInput;
    public final TextInputEditText emailInput;

    public TitleTextWatcher(NewFeatureFragment NewFeatureFragment, TextInputEditText titleInput, TextInputEditText emailInput) {
        this.NewFeatureFragment = NewFeatureFragment;
        this.titleInput = titleInput;
        this.emailInput = emailInput;
    }

    @Override
    public final void afterTextChanged(Editable s) {

        if (titleInput!=null){
            if (titleInput.getText() != null && titleInput.getText().toString().trim().isEmpty()) {
                NewFeatureFragment.setFieldErrorState(true, NewFeatureFragment.titleLayout,NewFeatureFragment.titleUnderline, NewFeatureFragment.u1(R_2.string.feature_requests_new_err_msg_required));
                NewFeatureFragment.setSubmitEnabled(false);
            } else {
                NewFeatureFragment.setFieldErrorState(false, NewFeatureFragment.titleLayout,NewFeatureFragment.titleUnderline, NewFeatureFragment.u1(R_2.string.feature_requests_new_err_msg_required));

                SdkManager.getInstance().getClass();
                SdkPauser.ensureInstance();
                SdkManager.getInstance().getClass();
                SdkPauser.ensureInstance();

                if (emailInput!=null){
                    boolean isSubmitEnabled = false;
                    if (emailInput.getText()==null||(emailInput.getText().toString().trim().isEmpty()) || !Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {

                    }else{
                        isSubmitEnabled = true;
                    }
                    NewFeatureFragment.setSubmitEnabled(isSubmitEnabled);
                }
            }
        }
        // Writes the captured reference back into the fragment field, even when it is null.
        NewFeatureFragment.titleInput = titleInput;
    }
}
