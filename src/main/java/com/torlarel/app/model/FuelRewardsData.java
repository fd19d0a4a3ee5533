package com.torlarel.app.model;

import K8.b_2;

/**
 * Groups the fuel discount, market basket and recent activity. Each part can be null and is
 * replaced through its setter.
 */
public class FuelRewardsData {

    @b_2("current_discount")
    private CurrentDiscount mCurrentDiscount;

    @b_2("market_basket")
    private MarketBasket mMarketBasket;

    @b_2("recent_activity")
    private RecentActivity mRecentActivity;

    public CurrentDiscount getCurrentDiscount() {
        return mCurrentDiscount;
    }

    public void setCurrentDiscount(CurrentDiscount currentDiscount) {
        mCurrentDiscount = currentDiscount;
    }

    public MarketBasket getMarketBasket() {
        return mMarketBasket;
    }

    public void setMarketBasket(MarketBasket marketBasket) {
        mMarketBasket = marketBasket;
    }

    public RecentActivity getRecentActivity() {
        return mRecentActivity;
    }

    public void setRecentActivity(RecentActivity recentActivity) {
        mRecentActivity = recentActivity;
    }
}
