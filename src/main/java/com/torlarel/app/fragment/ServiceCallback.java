/*
 * Selection listener that sends an API request and delivers the response to the given ReloadTask
 * through a ResponseCallback. Kind 0 requests loyalty cards and every other kind requests rewards,
 * both through Retrofit's enqueue. The API comes from the static NotificationRegistrar.rtService;
 * if that is unset, onSelect throws an uninitialized-property exception and sends nothing.
 * TabPagerAdapter creates kind 1 for tab type 2 and kind 0 for tab type 5.
 */
package com.torlarel.app.fragment;

import app.list2.SelectionListener;
import kotlin.jvm.internal.Intrinsics;
import app.remote.TorlarelApi;
import app.remote.NotificationRegistrar;
import network.ResponseCallback;
import runner.ReloadTask;

public final class ServiceCallback implements SelectionListener {

    public final int kind;
    public final TabPagerAdapter owner;

    public ServiceCallback(TabPagerAdapter tabPagerAdapter, int i) {
        this.kind = i;
        this.owner = tabPagerAdapter;
    }

    @Override
    public final void onSelect(ReloadTask resultSink) {
        // Each branch sends one asynchronous request; the number given to ResponseCallback differs
        // between the two branches.
        switch (this.kind) {
            case 0:
                ((RewardsTabsFragment) this.owner.host).rtServiceProvider.getClass();
                TorlarelApi rtService = NotificationRegistrar.rtService;
                if (rtService != null) {
                    rtService.getLoyaltyCards().enqueue(new ResponseCallback(26, resultSink));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rtService");
                    throw null;
                }
            default:
                TabPagerAdapter tabPagerAdapter = this.owner;
                ((RewardsTabsFragment) tabPagerAdapter.host).rtServiceProvider.getClass();
                TorlarelApi rtService2 = NotificationRegistrar.rtService;
                if (rtService2 != null) {
                    rtService2.getPaytronixRewards().enqueue(new ResponseCallback(27, resultSink));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rtService");
                    throw null;
                }
        }
    }
}
