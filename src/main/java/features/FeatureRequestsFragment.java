package features;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

/** The feature requests list screen; rootLayout hosts its snackbars. */
public class FeatureRequestsFragment extends Fragment {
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
