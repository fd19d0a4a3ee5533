package bugreport.ui;

import app.core.HostActivity;
import app.ui.BaseFragment;

/**
 * Base of the SDK's bug-report screens (bug, feedback, frustrating experience). Holds what the
 * report flow calls on any of them: the hosting SDK screen, and finishing the report (the host
 * closes). The screens add their views and presenter on top.
 */
public abstract class BugReportFragment extends BaseFragment {
    /** The SDK screen hosting this report, or null when detached or hosted elsewhere. */
    public HostActivity getHostActivity() {
        return getActivity() instanceof HostActivity ? (HostActivity) getActivity() : null;
    }

    /** Ends the report flow without the thanks screen: the host screen closes. */
    public void finishReport() {
        closeHost();
    }
}
