/*
 * Reacts to each edit of the email field by updating the submit button and the bottom hint. Submit
 * is re-evaluated only when the new text differs from the presenter's draftTitle, or from
 * SessionState.getEmail() while draftTitle is null. When it is re-evaluated, an invalid email
 * disables submit, and a valid one enables it only if the title has non-blank text.
 */
package feature.request;

import instabug.util.StoreLocatorLambda;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.state.SessionState;
import app.pause.SdkPauser;
import app.sdk.SdkManager;

public final class EmailTextWatcher extends StoreLocatorLambda {

    public final NewFeatureFragment NewFeatureFragment;
    public final TextInputEditText titleInput;
    public final TextInputEditText emailInput;

    public EmailTextWatcher(NewFeatureFragment NewFeatureFragment, TextInputEditText titleInput, TextInputEditText emailInput) {
        this.NewFeatureFragment = NewFeatureFragment;
        this.titleInput = titleInput;
        this.emailInput = emailInput;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // h1 is assigned at the very end of B1, so edits fired while the form is still being set
        // up are ignored here.
        if (NewFeatureFragment.h1 == null) {
            return;
        }

        SdkManager.getInstance().getClass();
        SdkPauser.ensureInstance();

        String inputText = s.toString();
        NewFeaturePresenter presenter = (NewFeaturePresenter) NewFeatureFragment.h1;
        if (!inputText.equals(presenter.draftTitle != null ? presenter.draftTitle : SessionState.getEmail())){
            if (NewFeatureFragment.validateEmail() == null) {
                NewFeatureFragment.setSubmitEnabled(false);
            } else if (titleInput!=null&&titleInput.getText()!=null&&!(titleInput.getText().toString().trim().isEmpty())) {
                NewFeatureFragment.setSubmitEnabled(true);
            }
        }

        if (NewFeatureFragment.bottomHintView!=null){
            NewFeatureFragment.bottomHintView.setVisibility(TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE);
        }

        NewFeatureFragment.emailInput = emailInput;
    }
}
