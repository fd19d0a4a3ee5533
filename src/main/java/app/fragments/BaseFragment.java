package app.fragments;

import androidx.fragment.app.Fragment;

import app.core.HostActivity;

/** Base of the SDK's fragments: reach the hosting SDK screen. */
public abstract class BaseFragment extends Fragment {
    /** The SDK screen this fragment is shown in, or null when detached or hosted elsewhere. */
    public HostActivity getHostActivity() {
        return getActivity() instanceof HostActivity ? (HostActivity) getActivity() : null;
    }
}
