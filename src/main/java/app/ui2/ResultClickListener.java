/*
 * A listener bound to a GameFragment that serves two callbacks. A result opens a new
 * GameInfoDialog, ignoring the result value, and a swipe refresh asks the fragment's game view
 * model to load again.
 */
package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import app.webview.ResultCallback;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class ResultClickListener implements OnRefreshListener, ResultCallback {
    public final GameFragment fragment;

    public ResultClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object data) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        GameInfoDialog dialog = new GameInfoDialog();
        dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void onRefresh() {
        GameFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Refresh hands all loading to the view model and keeps no state of its own.
        fragment.getGameViewModel().load();
    }
}
