package com.torlarel.app.fragment;

import com.instabug.bug.CallbackDispatcher;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.HeaderBaseData;
import app.core.AppRoutes;
import app.features.TaggedHolder;
import network.Call;
import network.NetworkCallback;
import network.NetworkResponse;
import session.DatabaseSession;
import app.wrapper.DelegateHolder;

/**
 * Stores the header data and shows its sub-header, but only while the rewards screen is still
 * active.
 */
public final class HeaderCallback implements NetworkCallback {
    public final TaggedHolder presenter;

    public HeaderCallback(TaggedHolder flowCoupon) {
        this.presenter = flowCoupon;
    }

    @Override
    public final void onCallFailure(Call call, Throwable th) {
    }

    @Override
    public final void onCallResponse(Call call, NetworkResponse response) {
        // Responses that are not 2xx are dropped; a successful body is expected to hold
        // HeaderBaseData.
        if (response.raw.isSuccessful()) {
            TaggedHolder presenter = this.presenter;
            TabPagerAdapter delegate = (TabPagerAdapter) ((DelegateHolder) ((DatabaseSession) presenter.primary).delegateHolder).delegate;
            if (((RewardsTabsFragment) delegate.host).isActive()) {
                BaseResponse2 baseResponse2 = (BaseResponse2) response.body;
                AppRoutes.headerData = (HeaderBaseData) baseResponse2.getData();
                TabPagerAdapter delegate2 = (TabPagerAdapter) ((DelegateHolder) ((DatabaseSession) presenter.primary).delegateHolder).delegate;
                ((RewardsTabsFragment) delegate2.host).statsItem.show(((HeaderBaseData) baseResponse2.getData()).getSubHeader(), new CallbackDispatcher(9, this));
            }
        }
    }
}
