package lists;

import android.view.View;

/** A list screen: shows an empty state when nothing loaded, else hides its placeholder. */
public abstract class ListScreen extends androidx.fragment.app.Fragment implements ListContract {
    public View placeholderView;
    public View emptyView;

    @Override
    public void showEmptyState() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
    }
}
