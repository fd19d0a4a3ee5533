/*
 * Retrofit callback that, on a successful response, stores the returned header data in the shared
 * static AppRoutes.headerData and passes its sub-headers to the rewards tabs fragment. It reaches
 * that fragment by casting presenter.primary to DatabaseSession, its holder to DelegateHolder and
 * that delegate to TabPagerAdapter, whose host must be a RewardsTabsFragment. A failed request
 * changes nothing.
 */
package com.torlarel.app.fragment;

import com.instabug.bug.h_2;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.HeaderBaseData;
import app.core.AppRoutes;
import app.features.TaggedHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sessions.DatabaseSession;
import app.wrapper.DelegateHolder;

public final class HeaderCallback implements Callback {
    public final TaggedHolder presenter;

    public HeaderCallback(TaggedHolder flowCoupon) {
        this.presenter = flowCoupon;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            TaggedHolder presenter = this.presenter;
            TabPagerAdapter delegate = (TabPagerAdapter) ((DelegateHolder) ((DatabaseSession) presenter.primary).holder).delegate;
            // When the fragment is no longer added to its activity, the response is dropped and
            // neither the shared header data nor the sub-headers are updated.
            if (((RewardsTabsFragment) delegate.host).isAdded()) {
                BaseResponse2 baseResponse2 = (BaseResponse2) response.body();
                AppRoutes.headerData = (HeaderBaseData) baseResponse2.getData();
                TabPagerAdapter delegate2 = (TabPagerAdapter) ((DelegateHolder) ((DatabaseSession) presenter.primary).holder).delegate;
                ((RewardsTabsFragment) delegate2.host).statsItem.applySubHeaders(((HeaderBaseData) baseResponse2.getData()).getSubHeader(), new h_2(8, delegate2.host));
            }
        }
    }
}
