package zd;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A refreshable SDK list screen (from app.login2.ScheduledTask kind 19,
 * which shows its refresh indicator): s1 its swipe-refresh layout, null before its view exists.
 */
public class RefreshableListFragment extends Fragment implements RefreshableListView {
    public SwipeRefreshLayout s1;
}
