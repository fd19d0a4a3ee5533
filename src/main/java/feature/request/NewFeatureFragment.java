/*
 * Runs the new-feature form screen. B1 binds the title, description, name and email fields with
 * their underline views, colors them, attaches the focus listeners and text watchers, creates the
 * NewFeaturePresenter and stores it in h1 last. The listeners and watchers read and write this
 * fragment's public fields, so those fields must be bound before any of them fire. Submit starts
 * disabled, and TitleTextWatcher and EmailTextWatcher turn it on and off through setSubmitEnabled.
 * validateTitle and validateEmail return the field text or null, and paint field errors through
 * setFieldErrorState.
 */
package feature.request;

import app.runner.TaskRunner;

import core.ErrorLogger;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R_2;
import com.instabug.featuresrequest.ui.custom.ToolbarFragment;
import com.instabug.featuresrequest.ui.custom.ToolbarActionType;
import com.instabug.featuresrequest.ui.custom.ToolbarAction;

import app.util.BitUtils;

import app.callbacks2.CallbackRouter;
import app.dispatch.TaskDispatcher;
import app.pause.SdkPauser;
import app.sdk.SdkManager;
import feature.util.TextInputColors;
import instabug.util.ThemeAttributes;
import colors.ColorResolver;

/**
 * Frag which handles the creation of new
 * features from the SDK UI.
 */
public class NewFeatureFragment extends ToolbarFragment implements NewFeatureView, View.OnClickListener {
    /**
     * Looked up through C1 in B1; setSubmitEnabled does nothing while it is null.
     */
    public TextView positiveButton;
    public TextInputLayout titleLayout;
    public TextInputLayout descriptionLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public TextInputEditText titleInput;

    public TextInputEditText descriptionInput;

    public TextInputEditText nameInput;

    public TextInputEditText emailInput;
    public View titleUnderline;
    public View descriptionUnderline;
    public View nameUnderline;
    public View emailUnderline;
    public RelativeLayout featureLayout;
    public TextView bottomHintView;

    @Override
    public final ToolbarAction A1() {
        return new ToolbarAction(R_2.drawable.ibg_core_ic_close, R_2.string.close, new CallbackRouter(2, this), ToolbarActionType.ICON);
    }

    /**
     * Binds the form views, sets up their focus and text listeners
     * and creates the presenter.
     */
    @Override
    public final void B1(View view, Bundle savedInstanceState) {
        featureLayout = view.findViewById(R_2.id_2.relativeLayout_new_feature);

        titleLayout = view.findViewById(R_2.id_2.input_layout_title);
        if (titleLayout != null) {
            // The trailing asterisk marks title and email as required; description and name get no
            // such hint.
            titleLayout.setHint(u1(R_2.string.feature_requests_new_title) + "*");
        }

        descriptionLayout = view.findViewById(R_2.id_2.input_layout_description);

        nameLayout = view.findViewById(R_2.id_2.name_text_input_layout);
        emailLayout = view.findViewById(R_2.id_2.email_text_input_layout);
        if (emailLayout != null) {
            emailLayout.setHint(u1(R_2.string.ib_email_label) + "*");
        }
        titleInput = view.findViewById(R_2.id_2.input_title);
        descriptionInput = view.findViewById(R_2.id_2.input_description);
        nameInput = view.findViewById(R_2.id_2.input_name);
        emailInput = view.findViewById(R_2.id_2.input_email);

        titleUnderline = view.findViewById(R_2.id_2.title_underline);
        descriptionUnderline = view.findViewById(R_2.id_2.description_underline);
        nameUnderline = view.findViewById(R_2.id_2.name_underline);
        emailUnderline = view.findViewById(R_2.id_2.email_underline);
        bottomHintView = view.findViewById(R_2.id_2.txtBottomHint);

        TextInputColors.setColor(titleLayout, ErrorLogger.getConfig().primaryColor);
        TextInputColors.setColor(descriptionLayout, ErrorLogger.getConfig().primaryColor);
        TextInputColors.setColor(nameLayout, ErrorLogger.getConfig().primaryColor);
        TextInputColors.setColor(emailLayout, ErrorLogger.getConfig().primaryColor);

        // Created only after all views are bound. Its constructor takes this fragment and queues a
        // TaskRunner on IoExecutor.
        NewFeaturePresenter presenter = new NewFeaturePresenter(this);

        if (titleInput != null) {
            // Type codes 0, 1 and 2 select the title, description and email branch in
            // UnderlineFocusListener.
            titleInput.setOnFocusChangeListener(new UnderlineFocusListener(this,0));
            TextInputEditText effectivelyFinalTitleInput = titleInput;
            // Both watchers capture the field references as they are now. If emailInput was not
            // found, TitleTextWatcher can only turn submit off. If titleInput was not found,
            // EmailTextWatcher never turns submit on.
            TextInputEditText effectivelyFinalEmailInput = emailInput;
            titleInput.addTextChangedListener(new TitleTextWatcher(this,effectivelyFinalTitleInput, effectivelyFinalEmailInput));
        }

        if (descriptionInput != null) {
            descriptionInput.setOnFocusChangeListener(new UnderlineFocusListener(this,1));
        }

        if (nameInput != null) {
            nameInput.setOnFocusChangeListener(new NameFocusListener(this));
        }

        if (emailInput != null) {
            emailInput.setOnFocusChangeListener(new UnderlineFocusListener(this,2));
            TextInputEditText effectivelyFinalTitleInput = titleInput;
            TextInputEditText effectivelyFinalEmailInput = emailInput;
            emailInput.addTextChangedListener(new EmailTextWatcher(this,effectivelyFinalTitleInput, effectivelyFinalEmailInput));
        }

        // The task is posted only on a fresh creation, not when restoring from saved state, and
        // only while j1 is non-null.
        if (savedInstanceState == null) {
            if(j1!=null)
            j1.post(new TaskRunner(17, this));
        }


        positiveButton = (TextView) C1(R_2.string.feature_requests_new_positive_button);

        // Must follow the lookup above, since setSubmitEnabled needs positiveButton; the form
        // opens with submit off until title and email both pass.
        setSubmitEnabled(false);

        NewFeatureView presenterView = presenter.view;
        // When the presenter holds a view, it is cast to NewFeatureFragment and its email hint is
        // set again with the required asterisk.
        if (presenterView != null) {
            SdkManager.getInstance().getClass();
            SdkPauser.ensureInstance();
            NewFeatureFragment fragment = (NewFeatureFragment) presenterView;
            if (fragment.emailLayout != null) {
                fragment.emailLayout.setHint(fragment.u1(R_2.string.ib_email_label) + "*");
            }
        }
        // Assigned last, so EmailTextWatcher, which returns while h1 is null, ignores text changes
        // fired during setup.
        this.h1 = presenter;
    }

    /**
     * Shows or clears one field's error. With an error, the layout gets the message, and both the
     * layout and the underline take the error color. Without one, the layout returns to
     * primaryColor, and the underline takes primaryColor if the field's edit text is focused, else
     * the theme underline color, matching what the focus listeners pick. Does nothing when t0() is
     * null or when the layout or underline is missing.
     */
    public final void setFieldErrorState(boolean hasError, TextInputLayout layout, View underline, String errorMsg) {
        if (t0() == null) {
            return;
        }

        if (layout == null || underline == null) {
            return;
        }

        if (hasError) {
            layout.setErrorEnabled(true);
            layout.setError(errorMsg);
            TextInputColors.setColor(layout, ColorResolver.getColor(R_2.color.ib_fr_add_comment_error, t0()));
            underline.setBackgroundColor(ColorResolver.getColor(R_2.color.ib_fr_add_comment_error, t0()));
        } else {
            TextInputColors.setColor(layout, ErrorLogger.getConfig().primaryColor);
            layout.setError(null);

            int bgColor;
            if (layout.getEditText() != null && layout.getEditText().isFocused()) {
                bgColor = ErrorLogger.getConfig().primaryColor;
            } else {
                bgColor = ThemeAttributes.getThemeColor(R_2.attr.ib_fr_add_comment_edit_text_underline_color, t0());
            }
            underline.setBackgroundColor(bgColor);
            // UnderlineFocusListener reads isErrorEnabled() to choose the error color on focus, so
            // turning it off here stops a later focus from repainting the error color.
            layout.setErrorEnabled(false);
        }
    }

    /**
     * Takes a Boolean, so passing null throws on unboxing. Enabled shows white text; disabled
     * shows darker gray.
     */
    public final void setSubmitEnabled(Boolean isEnabled) {
        if (positiveButton != null) {
            if (isEnabled) {
                positiveButton.setEnabled(true);

                positiveButton.setTextColor(w0().getColor(android.R.color.white));
            } else {
                positiveButton.setEnabled(false);

                positiveButton.setTextColor(w0().getColor(android.R.color.darker_gray));
            }
        }
    }

    @Override
    public final int y1() {
        return R_2.layout.ib_fr_new_feature_fragment;
    }

    @Override
    public final String z1() {
        return u1(R_2.string.feature_requests_new_appbar_title);
    }

    @Override
    public final void x1() {
        k1.add(new ToolbarAction(R_2.drawable.ibg_fr_shape_add_feat_button, R_2.string.feature_requests_new_positive_button, new TaskDispatcher(4, this), ToolbarActionType.TEXT));
    }

    @Override
    public final void onClick(View v) {

    }

    @Override
    public final void Y0(){
        N0 = true;
        if (r0() != null) {
            BitUtils.hideKeyboard(r0());
        }
    }


    public final String validateEmail() {
        if (emailInput == null || emailLayout == null || emailUnderline == null) {
            return null;
        }

        if (emailInput.getText() == null || emailInput.getText().toString().trim().isEmpty() ||
                !Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
            setFieldErrorState(true, emailLayout, emailUnderline,
                    u1(R_2.string.feature_request_str_add_comment_valid_email));
            emailInput.requestFocus();
            return null;
        }
        emailInput.setError(null);
        setFieldErrorState(false, emailLayout, emailUnderline, null);
        return emailInput.getText().toString();
    }

    /**
     * Returns the untrimmed title when it has non-whitespace characters. Otherwise it marks the
     * required error, focuses the title and returns null. For example, '  ' fails, while ' Dark
     * mode ' is returned with its spaces. A missing titleLayout is tolerated, since
     * setFieldErrorState just returns on a null layout.
     */
    public final String validateTitle() {
        if (titleInput == null || titleUnderline == null) {
            return null;
        }

        if (titleInput.getText() == null || titleInput.getText().toString().trim().isEmpty()) {
            setFieldErrorState(true, titleLayout,titleUnderline, u1(R_2.string.feature_requests_new_err_msg_required));
            titleInput.requestFocus();
            return null;
        }
        setFieldErrorState(false, titleLayout,titleUnderline, null);
        return titleInput.getText().toString();
    }
}
