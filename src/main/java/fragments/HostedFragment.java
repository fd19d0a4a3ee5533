package fragments;

import androidx.fragment.app.Fragment;

/** A page a pager adapter hosts (an androidx Fragment). */
public class HostedFragment extends Fragment {
}
