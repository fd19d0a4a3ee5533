package com.torlarel.app.fragment;

import app.list2.SelectionListener;
import attachments.FileAttachment;
import kotlin.jvm.internal.Intrinsics;
import remote.ApiService;
import app.remote.NotificationRegistrar;
import results.ResultSink;
import tasks.ResultTask;

/**
 * Loads rewards data for a rewards tab: kind 0 loads loyalty cards, any other kind loads Paytronix
 * rewards; results go to the given sink.
 */
public final class ServiceCallback implements SelectionListener {

    public final int kind;
    public final TabPagerAdapter owner;

    public ServiceCallback(TabPagerAdapter tabPagerAdapter, int i) {
        this.kind = i;
        this.owner = tabPagerAdapter;
    }

    @Override
    public final void onSelect(ResultSink resultSink) {
        switch (this.kind) {
            case 0:
                ((RewardsTabsFragment) this.owner.host).rtServiceProvider.getClass();
                // Reads the shared static service; throws if it has not been set up yet.
                ApiService rtService = NotificationRegistrar.rtService;
                if (rtService != null) {
                    rtService.getLoyaltyCards().enqueue(new ResultTask(26, resultSink));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rtService");
                    throw null;
                }
            default:
                TabPagerAdapter tabPagerAdapter = this.owner;
                ((RewardsTabsFragment) tabPagerAdapter.host).rtServiceProvider.getClass();
                ApiService rtService2 = NotificationRegistrar.rtService;
                if (rtService2 != null) {
                    rtService2.getPaytronixRewards().enqueue(new FileAttachment(12, tabPagerAdapter, resultSink, false));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rtService");
                    throw null;
                }
        }
    }
}
