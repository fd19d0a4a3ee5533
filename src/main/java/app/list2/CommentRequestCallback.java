/*
 * Handles the result of one comment page request made by CommentAdapter.loadComments. Both
 * callbacks first remove the LOADING placeholder, clear the adapter's loading flag and stop the
 * swipe-refresh spinner when a RefreshCallback was given. Success appends the page and decides
 * whether more pages exist. A failure or an unsuccessful HTTP status marks the list as finished,
 * and an unsuccessful status also shows an error dialog.
 */
package app.list2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.DialogHelper;

import com.torlarel.app.fragment.RefreshCallback;
import com.torlarel.app.model.BaseData;
import com.torlarel.app.model.CommentData;
import com.torlarel.app.model.Comments;

import parsing.ResponseParser;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class CommentRequestCallback implements Callback {
    public final CommentAdapter adapter;

    public final RefreshCallback fragment;

    public CommentRequestCallback(CommentAdapter adapter, RefreshCallback fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        CommentAdapter adapter = this.adapter;
        adapter.removeLoadingItem();
        // Setting endReached stops getView from requesting more pages after a network failure.
        adapter.endReached = true;
        adapter.loading = false;
        RefreshCallback refreshCallback = this.fragment;
        if (refreshCallback != null) {
            ((SwipeRefreshLayout) refreshCallback.host.binding.refreshLayout).setRefreshing(false);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        CommentAdapter adapter = this.adapter;
        adapter.removeLoadingItem();
        if (response.raw().isSuccessful()) {
            Comments comments = (Comments) response.body();
            // a page shorter than the requested 20 means there is nothing more to load
            if (comments.getCommentData().size() < 20) {
                adapter.endReached = true;
            }
            adapter.comments.addAll(comments.getCommentData());
            // page becomes the total count, so the next request asks for the entries after those
            // already held, e.g. 20 and then 40 after two full pages.
            adapter.page = adapter.comments.size();
            // When nothing has been loaded at all, an EMPTY placeholder row is added; page has
            // already been set to 0, so the placeholder is not counted.
            if (adapter.comments.size() == 0) {
                ArrayList arrayList = adapter.comments;
                arrayList.add(new CommentData(BaseData.ListItemType.EMPTY));
                adapter.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
            adapter.loading = false;
            RefreshCallback refreshCallback = this.fragment;
            if (refreshCallback != null) {
                ((SwipeRefreshLayout) refreshCallback.host.binding.refreshLayout).setRefreshing(false);
                return;
            }
            return;
        }
        adapter.endReached = true;
        adapter.loading = false;
        RefreshCallback refreshCallback = this.fragment;
        if (refreshCallback != null) {
            ((SwipeRefreshLayout) refreshCallback.host.binding.refreshLayout).setRefreshing(false);
        }
        // The status text parsed from the error response is shown in a dialog on the adapter's
        // activity.
        String responseStatus = ResponseParser.parse(response).getResponseStatus();
        DialogHelper.showErrorDialog(adapter.context, responseStatus);
    }
}
