package com.torlarel.app.activity;

import com.torlarel.app.model.DiscountsFeedResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of NavigationBaseActivity.setDiscountFavorite (saveDiscountCompact): once the server has
 * stored the clip flag, the feed item and the visible feed are updated through setDiscountState.
 */
public final class FavoriteCallback implements Callback {
    public final NavigationBaseActivity activity;
    public final DiscountsFeedResponse.FeedItem feedItem;
    public final boolean favorite;

    public FavoriteCallback(NavigationBaseActivity activity, DiscountsFeedResponse.FeedItem feedItem, boolean favorite) {
        this.activity = activity;
        this.feedItem = feedItem;
        this.favorite = favorite;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A rejected request leaves the item as it was.
        if (response.isSuccessful()) {
            NavigationBaseActivity.setDiscountState(activity, favorite, feedItem, Boolean.TRUE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
