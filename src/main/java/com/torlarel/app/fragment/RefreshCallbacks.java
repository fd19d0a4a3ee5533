/*
 * Connects the list adapter back to RefreshableListFragment. onSelect requests 20 loyalty activity
 * entries for the fragment's current pageIndex and passes the fragment and ReloadTask to the
 * response callback. onLoaded stops the pull-to-refresh spinner.
 */
package com.torlarel.app.fragment;

import com.google.android.gms.internal.measurement.T1_2;

import app.list2.LoadCallback;
import app.list2.SelectionListener;
import kotlin.jvm.internal.Intrinsics;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import runner.ReloadTask;

public final class RefreshCallbacks implements SelectionListener, LoadCallback {

    public final RefreshableListFragment fragment;

    public RefreshCallbacks(RefreshableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(ReloadTask item) {
        // This null-checks the fragment's holder; the API itself is read from the static
        // NotificationRegistrar.rtService.
        fragment.rtService.getClass();
        TorlarelApi rt = NotificationRegistrar.rtService;
        if (rt != null) {
            rt.getLoyaltyActivity(20, fragment.pageIndex).enqueue(new T1_2(13, fragment, item, false));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
    }

    @Override
    public void onLoaded() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
