package com.torlarel.app.fragment;

import android.view.View;

import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.PaytronixRewardsCardsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of reloading the managed rewards cards on the card-management tab (LoyaltyCardFragment3,
 * after a card was added or disabled): the tab's card list (shared with its adapter) is replaced by
 * the fresh cards and the container is hidden when none are left. A failed reload keeps the list.
 */
public final class ManagedCardsReloadCallback implements Callback<BaseResponse2<PaytronixRewardsCardsData>> {
    public final LoyaltyCardFragment3 fragment;

    public ManagedCardsReloadCallback(LoyaltyCardFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse2<PaytronixRewardsCardsData>> call, Response<BaseResponse2<PaytronixRewardsCardsData>> response) {
        BaseResponse2<PaytronixRewardsCardsData> body = response.body();
        if (!response.isSuccessful() || body == null || body.getData() == null || fragment.cards == null) {
            return;
        }
        fragment.cards.clear();
        if (body.getData().getCards() != null) {
            fragment.cards.addAll(body.getData().getCards());
        }
        if (fragment.cardAdapter != null) {
            fragment.cardAdapter.notifyDataSetChanged();
        }
        if (fragment.cardsContainer != null) {
            fragment.cardsContainer.setVisibility(fragment.cards.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse2<PaytronixRewardsCardsData>> call, Throwable t) {
    }
}
