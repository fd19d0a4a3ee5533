/*
 * Shows a swipe-to-refresh list backed by a PagedAdapter. Each view creation inflates the layout,
 * attaches the adapter, wires a type-0 MultiCallback as the refresh listener and triggers a first
 * reload. On resume it pushes its page argument and title to the toolbar listener, if one is set.
 */
package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlarel.app.R;
import com.torlarel.app.activity.ToolbarUpdater;

import app.list2.PagedAdapter;
import app.core.ScreenState;
import androidx.fragment.app.Fragment;

public class RefreshableListFragment2 extends Fragment {

    /**
     * Passed to the toolbar listener on resume, together with pageTitle.
     */
    public ScreenState pageArgument;

    /**
     * May be null; the list then has no adapter and no reload runs.
     */
    public PagedAdapter listAdapter;

    public String pageTitle;

    public View rootView;

    public ToolbarUpdater listener;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // A root kept from an earlier creation is detached from its old parent before a freshly
        // inflated one replaces it.
        View currentRoot = this.rootView;
        if (currentRoot != null) {
            ViewGroup parent = (ViewGroup) currentRoot.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }

        this.rootView = currentRoot =
                inflater.inflate(R.layout.fragment_list, container, false);
        ListView listView = (ListView) currentRoot.findViewById(R.id.list);
        SwipeRefreshLayout swipeRefreshLayout =
                (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipe_container);

        listView.setAdapter(this.listAdapter);

        // A pull gesture reaches listAdapter.reload(false, ...) through MultiCallback.onRefresh.
        swipeRefreshLayout.setOnRefreshListener(new MultiCallback(this, 0, swipeRefreshLayout));

        PagedAdapter adapter = this.listAdapter;
        if (adapter != null) {
            // The initial load passes true and no completion callback.
            adapter.reload(true, null);
        }

        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        ToolbarUpdater toolbarUpdater = this.listener;
        if (toolbarUpdater != null) {
            toolbarUpdater.updateToolbar(this.pageArgument, this.pageTitle);
        }
    }
}
