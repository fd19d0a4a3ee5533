package tabs;

import fragments.HostedFragment;

/** A screen whose pager makes its tab pages on demand. */
public interface TabsHostFragment {
    HostedFragment createTabFragment(int position);
}
