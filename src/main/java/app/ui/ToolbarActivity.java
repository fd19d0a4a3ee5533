/*
 * Supplies the toolbar layout and sets it up: the toolbar is colored with the primary color, made
 * the support action bar and given a close icon, then the content stub is filled with the
 * bug-reporting layout. The remaining steps treat this activity as a ReportingContainerActivity
 * and restyle the same toolbar, so their background color replaces the one set first.
 */
package app.ui;

import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import com.instabug.bug.n_2;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.R;

import androidx.core.content.ContextCompat;
import app.util.ThemeUtils;
import app.wrapper.ColorTheme;

/**
 * Base activity with a toolbar which is set up with a close icon
 */
public abstract class ToolbarActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_toolbar_activity;
    }

    @Override
    public final void setupToolbar() {
        toolbar = findViewById(R.id.instabug_toolbar);

        if (toolbar != null) {
            toolbar.setBackgroundColor(ThemeUtils.getPrimaryColor());
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            // Set after the up button is enabled, so the close icon replaces the default up arrow.
            toolbar.setNavigationIcon(R.drawable.ibg_core_ic_close);
        }

        ViewStub viewStub = findViewById(R.id.instabug_content);
        viewStub.setLayoutResource(com.instabug.bug.R.layout.ibg_bug_activity_bug_reporting);
        viewStub.inflate();

        // The toolbar look of the hosting bug reporting screen
        ToolbarActivity activity = (ReportingContainerActivity) this;
        // activity is this same object cast to ReportingContainerActivity, a cast that throws
        // ClassCastException in any other subclass, so activity.toolbar is the toolbar configured
        // above; its navigation icon is removed when n_2.e().a is null.
        if (activity.toolbar != null) {
            if (n_2.e().a == null) {
                activity.toolbar.setNavigationIcon(null);
            }
            if (ThemeUtils.getColorTheme() == ColorTheme.InstabugColorThemeLight) {
                activity.toolbar.setBackgroundColor(ThemeUtils.getPrimaryColor());
            } else {
                activity.toolbar.setBackgroundColor(
                        ContextCompat.getColor(activity, com.instabug.bug.R.color.instabug_attachment_bar_color_dark));
            }
        }
    }
}
