package app.featurerequest.comment;

import android.view.View;
import android.widget.EditText;

import app.ui.BaseFragment;

/**
 * The feature request's add-comment screen as bugreport.ui.BugTextWatcher (mode 1) reads it: the
 * comment field, the e-mail disclaimer, the e-mail check and the post button's state.
 */
public abstract class AddCommentFragment extends BaseFragment<AddCommentPresenter> {
    public EditText commentEditText;
    public View emailDisclaimer;

    public abstract boolean validateEmail();

    public abstract void setPostButtonEnabled(Boolean enabled);
}
