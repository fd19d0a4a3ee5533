package app.featurerequest.list;

import app.fragments.BaseFragment;

/**
 * One list page of the feature-requests screen (mine: the user's own requests); refresh()
 * reloads it from the first page.
 */
public class FeaturesListFragment extends BaseFragment {
    public int page;
    public boolean needsReload;
    public boolean mine;

    public void refresh() {
        page = 1;
        needsReload = true;
        if (getView() != null) {
            getView().invalidate();
        }
    }
}
