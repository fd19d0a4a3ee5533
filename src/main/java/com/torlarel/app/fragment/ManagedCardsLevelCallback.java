package com.torlarel.app.fragment;

import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.PaytronixRewardsCardsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the managed rewards cards request of the Paytronix rewards screen (RewardsTabsFragment,
 * kind 23): the member's level is handed to the rewards list adapter the screen keeps (its level
 * row), which is redrawn. A failed request leaves the list as it is.
 */
public final class ManagedCardsLevelCallback implements Callback<BaseResponse2<PaytronixRewardsCardsData>> {
    public final int kind;
    public final RewardsTabsFragment fragment;

    public ManagedCardsLevelCallback(int kind, RewardsTabsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse2<PaytronixRewardsCardsData>> call, Response<BaseResponse2<PaytronixRewardsCardsData>> response) {
        BaseResponse2<PaytronixRewardsCardsData> body = response.body();
        if (!response.isSuccessful() || body == null || body.getData() == null || fragment.adapter == null) {
            return;
        }
        if (body.getData().getLevelData() != null) {
            fragment.adapter.level = body.getData().getLevelData();
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse2<PaytronixRewardsCardsData>> call, Throwable t) {
    }
}
