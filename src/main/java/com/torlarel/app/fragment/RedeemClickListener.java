/*
 * Handles a redeem click on the details screen: a positive max limit in the discount's statistics
 * shows one store dialog message, otherwise a disallowed redeem goes to the navigator as a
 * detail_redeem action and an allowed one shows another message.
 */
package com.torlarel.app.fragment;

import android.view.View;

public final class RedeemClickListener implements View.OnClickListener {
    public final DiscountDetailsFragment fragment;
    public final boolean isRedeemAllowed;

    public RedeemClickListener(DiscountDetailsFragment fragment, boolean z) {
        this.fragment = fragment;
        this.isRedeemAllowed = z;
    }

    @Override
    public final void onClick(View view) {
        DiscountDetailsFragment discountDetailsFragment = this.fragment;
        // The limit check comes first, so it wins even when redeeming is allowed.
        if (discountDetailsFragment.discount.getStatisticsData().getMaxLimit() > 0) {
            discountDetailsFragment.showStoreDialog(discountDetailsFragment.getResources().getString(2132017799));
        } else if (!this.isRedeemAllowed) {
            discountDetailsFragment.navigator.onFeedItemAction(discountDetailsFragment.feedItem, "detail_redeem");
        } else {
            discountDetailsFragment.showStoreDialog(discountDetailsFragment.getResources().getString(2132017798));
        }
    }
}
