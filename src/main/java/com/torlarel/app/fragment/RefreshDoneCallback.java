package com.torlarel.app.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list2.LoadCallback;

/** Stops a pull-to-refresh spinner once the list's reload has finished. */
public final class RefreshDoneCallback implements LoadCallback {
    public final SwipeRefreshLayout refreshLayout;

    public RefreshDoneCallback(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onLoaded() {
        refreshLayout.setRefreshing(false);
    }
}
