/*
 * Asks for the next page when a list is scrolled down to its end, in one of two modes set by the
 * constructor. Each mode reads the layout manager's item count, visible child count and first
 * visible position. It then checks its host's busy and size rules and, if they pass, starts the
 * host's load.
 */
package app.ui2;

import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RowBinding;

import kotlin.jvm.internal.Intrinsics;
import app.async.RunBlockingHelper;

import com.torlarel.app.inbox.InboxViewModel;

import inbox.NotificationAdapter;

import inbox.InboxFragment;
import inbox.LoadMoreCoroutine;

import tracking.AppTracker;

import androidx.fragment.app.Fragment;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 0 serves LeaderBoardFragment and 1 serves InboxFragment; onScrolled casts host to match.
     */
    public final int kind;
    public final LinearLayoutManager layoutManager;
    public final Fragment host;

    public PaginationScrollListener(final LinearLayoutManager layoutManager, InboxFragment host) {
        this.kind = 1;
        this.layoutManager = layoutManager;
        this.host = host;
    }

    public PaginationScrollListener(LeaderBoardFragment timer, LinearLayoutManager layoutManager) {
        this.kind = 0;
        this.host = timer;
        this.layoutManager = layoutManager;
    }

    // loads the next page once the list is scrolled down to its end
    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (this.kind)
        {
            case 0:

                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

                LeaderBoardFragment timer = (LeaderBoardFragment) this.host;
                RowBinding binding = timer.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // canScrollVertically(-1) is true once the list has left the top, and that marks
                // switchView as selected.
                boolean canScrollVertically = ((RecyclerView) binding.labelView).canScrollVertically(-1);
                ((LinearLayout) binding.switchView).setSelected(canScrollVertically);
                int D = this.layoutManager.getItemCount();
                int v = this.layoutManager.getChildCount();
                int Q0 = this.layoutManager.findFirstVisibleItemPosition();

                // first + visible >= total means the last item is on screen: with 21 items, first
                // 12 and 9 visible, 12 + 9 = 21 triggers. The loading and loaded flags block
                // repeat and exhausted requests.
                if (!timer.loading && !timer.loaded && Q0 + v >= D) {

                    LeaderBoardAdapter leaderBoardAdapter = timer.lAdapter;

                    if (leaderBoardAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lAdapter");
                        throw null;
                    }

                    // Also needs at least a full page and a downward scroll (dy > 0), so a short
                    // list or an upward scroll never loads.
                    if (leaderBoardAdapter.items.size() >= timer.pageSize && i2 > 0) {
                        timer.loadLeaderBoard(timer.pageSize, false);
                        return;
                    }
                }

                return;

            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                int totalItemCount = this.layoutManager.getItemCount();
                int childCount = this.layoutManager.getChildCount();
                int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
                InboxFragment inboxFragment = (InboxFragment) this.host;
                // Continues only when isLoading is exactly FALSE, so a null value also counts as
                // busy, and only once the last item is visible.
                if (!Intrinsics.areEqual(inboxFragment.getViewModel().isLoading.getValue(), Boolean.FALSE) || firstVisibleItemPosition + childCount < totalItemCount) {
                    return;
                }
                NotificationAdapter filterAdapter = inboxFragment.mAdapter;
                if (filterAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                } else if (filterAdapter.getItemCount() < 10 || i2 <= 0) {
                    return;
                } else {
                    AppTracker.tree.m(new Object[0]);
                    InboxViewModel model = inboxFragment.getViewModel();
                    // loadingState is set to TRUE before the launch. The coroutine runs in
                    // viewModelScope, so it is cancelled when the view model is cleared.
                    model.loadingState.setValue(Boolean.TRUE);
                    RunBlockingHelper.launch(ViewModelKt.getViewModelScope(model), null, null, new LoadMoreCoroutine(model, null), 3);
                    return;
                }
        }
    }
}
