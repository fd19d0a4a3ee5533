package com.torlarel.app.fragment;

import app.discounts.ui.DiscountFeedFragment;

import com.torlarel.app.listItem.RewardStatsItem;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.SubHeaderData;

import rewards.RewardStatsCallback;

/**
 * Clicks in the reward stats header of the discount feed (kind 8): a sub-header row opens its own
 * route, the header's global icon opens the app config's header route. Nothing happens when the
 * route to open is missing.
 */
public final class SwitchCallback implements RewardStatsCallback {
    public final RouteInfo headerConfig;
    public final int kind;
    public final DiscountFeedFragment fragment;

    public SwitchCallback(RouteInfo headerConfig, int kind, DiscountFeedFragment fragment) {
        this.headerConfig = headerConfig;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(SubHeaderData subHeader) {
        if (subHeader != null && subHeader.getRoute() != null) {
            this.fragment.onRouteClick(subHeader);
        }
    }

    @Override
    public void onItemClicked(RewardStatsItem item) {
        if (this.headerConfig != null && this.headerConfig.getRoute() != null) {
            this.fragment.onRouteClick(this.headerConfig);
        }
    }
}
