package app.login2;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;

import com.torlarel.app.login.v3.RecoveryEmailFragment;
import com.torlarel.app.login.v4.PhoneLoginV4Fragment;

/**
 * Text watcher of the login form fields; kind selects the fragment it reports to.
 * Kind 4: every edit of a recovery form field re-checks the required fields
 * (RecoveryEmailFragment.updateSubmitState), so the submit button tracks them live.
 * Kind 1: the contact picker's search field searches its view model's contacts for the text.
 * Kind 6: the phone login button is enabled only once the number holds at least 10 digits,
 * the same rule PhoneLoginClickListener applies when it is pressed.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final Object fragment;
    public final int kind;

    public FieldTextWatcher(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 1: {
                app.contacts.ContactPickerFragment picker = (app.contacts.ContactPickerFragment) fragment;
                app.async.RunBlockingHelper.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(picker.getViewModel()), null, null,
                        new app.contacts.ContactSearchTask(picker.getViewModel(), editable.toString(), null), 3);
                return;
            }
            case 4:
                ((RecoveryEmailFragment) fragment).updateSubmitState();
                return;
            default: {
                PhoneLoginV4Fragment phoneFragment = (PhoneLoginV4Fragment) fragment;
                String digits = PhoneNumberUtils.stripSeparators(editable.toString());
                phoneFragment.binding.firstButton.setEnabled(digits.length() >= 10);
                return;
            }
        }
    }
}
