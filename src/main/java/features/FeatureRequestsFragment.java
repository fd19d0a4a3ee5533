package features;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.RelativeLayout;

import app.fragments.BaseFragment;

/**
 * The feature-request screens (com.instabug.featuresrequest.ui.custom.ToolbarFragment, the add-feature form
 * that posts app.runner.TaskRunner kind 17); rootLayout, the screen's layout, hosts its snackbars.
 */
public class FeatureRequestsFragment extends BaseFragment {
    public RelativeLayout rootLayout;

    public FeatureRequestsFragment() {
    }

    public Activity findActivity() {
        return getActivity();
    }

    public String resolveString(int resId) {
        return getString(resId);
    }

    public Resources obtainResources() {
        return getResources();
    }
}
