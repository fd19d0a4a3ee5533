/*
 * Handles pull-to-refresh on a DiscountDetailsFragment. It resets the comment adapter's list and
 * paging state, then reloads comments from page 0, passing a new RefreshCallback for the same
 * fragment to the load call.
 */
package com.torlarel.app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.list2.CommentAdapter;
import location.LocationManager;
import java.util.ArrayList;

public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {

    public final DiscountDetailsFragment host;


    public RefreshCallback(DiscountDetailsFragment discountDetailsFragment) {
        this.host = discountDetailsFragment;
    }

    @Override
    public void onRefresh() {
        DiscountDetailsFragment discountDetailsFragment = this.host;
        CommentAdapter commentAdapter = discountDetailsFragment.commentsAdapter;
        RefreshCallback refreshCallback = new RefreshCallback(discountDetailsFragment);
        commentAdapter.getClass();
        // Reset the loaded comments before reloading from the first page.
        commentAdapter.comments = new ArrayList<>();
        commentAdapter.notifyDataSetChanged();
        // Paging and the loading flag are reset before the reload, so it starts at page 0 with no
        // load marked as running.
        commentAdapter.page = 0;
        commentAdapter.loading = false;
        LocationManager locationProvider = commentAdapter.location;
        locationProvider.getLatitude();
        locationProvider.getLongitude();
        commentAdapter.loadComments(false, refreshCallback);
    }
}
