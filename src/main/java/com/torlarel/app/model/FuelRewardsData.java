/*
 * Groups three parts of a fuel rewards block: the current discount, market basket and recent
 * activity. Each part is read from its own JSON key and can be replaced through a setter. Any part
 * missing from the JSON stays null, so each getter may return null, and callers need to check it
 * before reading its fields.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class FuelRewardsData {

    @SerializedName("current_discount")
    private CurrentDiscount mCurrentDiscount;

    @SerializedName("market_basket")
    private MarketBasket mMarketBasket;

    @SerializedName("recent_activity")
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
