/*
 * Reacts to text edits on two screens. In mode 0 it copies the bug description field into the
 * current report's state, provided a presenter and that state exist. In other modes it checks the
 * entered email again on the add-comment screen, enabling or disabling its post button. It also
 * shows the email disclaimer only while the field is empty.
 */
package bugreport.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.instabug.bug.n_2;

import app.ui.BaseFragment;
import app.featurerequest.comment.AddCommentFragment;
import app.featurerequest.comment.AddCommentPresenter;
import app.features.FeatureRequestSettings;
import app.settings.SettingsManager;
import android.widget.EditText;
import app.state.SessionState;
import instabug.util.StoreLocatorLambda;

/**
 * Mode 0 watches the bug description field, any other mode the email field of the add-comment screen.
 */
public final class BugTextWatcher extends StoreLocatorLambda {

    public final int mode;
    public final BaseFragment target;

    public BugTextWatcher(BaseFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: {
                BugReportFragment bugReportFragment = (BugReportFragment) target;

                if (bugReportFragment.descriptionEditText != null) {
                    // The text is read from the description field itself, not from s, so each edit
                    // stores the whole current description.
                    String bugBodyText = bugReportFragment.descriptionEditText.getText().toString();
                    // Skips the write when there is no presenter, no current report or no report
                    // state.
                    if (bugReportFragment.presenter != null
                            && n_2.e().a != null
                            && n_2.e().a.state != null) {
                        n_2.e().a.state.description = bugBodyText;
                    }
                }

                break;
            }
            default: {
                AddCommentFragment addCommentFragment = (AddCommentFragment) target;

                // Without a presenter nothing happens, not even the disclaimer update.
                if (addCommentFragment.presenter != null) {
                    EditText textEntry = addCommentFragment.commentEditText;
                    SettingsManager.getInstance();
                    FeatureRequestSettings.isEmailRequired();
                    SettingsManager.getInstance();
                    FeatureRequestSettings.isEmailRequired();

                    // re-validate only when the entered email differs from the current one
                    AddCommentPresenter presenter = addCommentFragment.presenter;
                    // The current email is the presenter's, or the session user's email when the
                    // presenter has none.
                    String currentEmail = presenter.email != null ? presenter.email : SessionState.getUserEmail();
                    if (!s.toString().equals(currentEmail)) {
                        // a valid email enables the add button once the comment text is not empty
                        if (addCommentFragment.validateEmail()) {
                            if (textEntry != null
                                    && textEntry.getText() != null
                                    && !textEntry.getText().toString().trim().isEmpty()) {
                                // A valid email with an empty or blank comment leaves the button
                                // as it was, neither enabling nor disabling it.
                                addCommentFragment.setPostButtonEnabled(Boolean.TRUE);
                            }
                        } else {
                            // An invalid email disables the button whatever the comment holds.
                            addCommentFragment.setPostButtonEnabled(Boolean.FALSE);
                        }
                    }

                    //handle email disclaimer visibility
                    if (addCommentFragment.emailDisclaimer != null) {
                        // Uses s, the email text, so this runs even when the email is unchanged:
                        // the disclaimer shows while the field is empty and hides as soon as
                        // anything is typed.
                        addCommentFragment.emailDisclaimer
                                .setVisibility(
                                        TextUtils.isEmpty(s.toString())
                                                ? View.VISIBLE
                                                : View.GONE
                                );
                    }
                }
                break;
            }
        }
    }
}
