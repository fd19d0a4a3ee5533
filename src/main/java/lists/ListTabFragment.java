package lists;

import fragments.HostedFragment;

/** A list page shown as one tab of a pager. */
public abstract class ListTabFragment extends HostedFragment {
}
