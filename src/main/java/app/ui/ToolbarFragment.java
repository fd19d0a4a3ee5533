/*
 * Fills BaseFragment's layout with a toolbar, a title and two buttons, leaving the title, content
 * layout, content setup and button actions to subclasses. setupViews wires the right and left
 * buttons to ToolbarClickListener, colors the toolbar with the primary color, inflates
 * getContentLayoutResId into the content stub, calls setupContent and finally writes getTitleText
 * into the title view. Every lookup goes through BaseFragment.findViewById, which searches the
 * root that onCreateView stores before calling setupViews.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.instabug.library.R;

import app.util.BitUtils;
import app.util.ThemeUtils;

/**
 * Base fragment with a toolbar holding a title, a right button and a close button
 */
public abstract class ToolbarFragment<P extends SurveyPresenter> extends BaseFragment<P> {

    /**
     * Overrides must call super; this hides the keyboard and triggers back navigation, or only
     * logs a warning when the fragment has no activity.
     */
    @CallSuper
    public void onCloseButtonClicked() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BitUtils.hideKeyboard(activity);
            activity.onBackPressed();
        } else {
            Log.w("ToolbarFragment",
                    "onCloseButtonClicked can't be executed due to null getActivity() reference");
        }
    }

    @NonNull
    public abstract String getTitleText();

    public abstract void onRightButtonClicked();

    public abstract void setupContent(View view);

    @LayoutRes
    public abstract int getContentLayoutResId();

    public ImageButton rightButton;
    public View toolbarView;

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_fragment_toolbar;
    }

    @Override
    public final void setupViews(View view, Bundle savedInstanceState) {
        rightButton = (ImageButton) findViewById(R.id.instabug_btn_toolbar_right);
        toolbarView = findViewById(R.id.instabug_toolbar);
        TextView titleTextView = (TextView) findViewById(R.id.instabug_fragment_title);

        if (rightButton != null) {
            rightButton.setOnClickListener(new ToolbarClickListener(this, ToolbarClickListener.BUTTON_RIGHT));
        }

        ImageButton leftButton = (ImageButton) findViewById(R.id.instabug_btn_toolbar_left);
        if (leftButton != null) {
            leftButton.setOnClickListener(new ToolbarClickListener(this, ToolbarClickListener.BUTTON_CLOSE));
        }

        if (toolbarView != null) {
            toolbarView.setBackgroundColor(ThemeUtils.getPrimaryColor());
        }

        // The stub is inflated before setupContent runs, so the subclass can find its content
        // views under the root it receives.
        ViewStub viewStub = (ViewStub) findViewById(R.id.instabug_content);
        if (viewStub != null) {
            viewStub.setLayoutResource(getContentLayoutResId());
            viewStub.inflate();
        }

        setupContent(view);

        // The title is read after setupContent, so a subclass may base it on state its content
        // setup prepared.
        final String title = getTitleText();

        if (this.view != null) {
            titleTextView = (TextView) findViewById(R.id.instabug_fragment_title);
            if (titleTextView != null) {
                titleTextView.setText(title);
            }
        }
    }

}
