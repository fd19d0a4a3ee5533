package app.discounts.listener;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.torlarel.app.feed.model.StoreDetails;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.StoreData;

/**
 * What the offers feed's items ask of their screen: DiscountFeedFragment implements it and passes
 * each call on to its own listener (the activity's DiscountNavigator), which does the navigation.
 */
public interface FeedActionListener {
    /** Posts the feed's option box and modal fields to the action route. */
    void onActionRoute(String actionRoute);

    void onDismiss();

    void onFeedItemClick(DiscountsFeedResponse.FeedItem feedItem, String actionRoute);

    /** Reloads the feed page, e.g. when an item's countdown runs out. */
    void onReload();

    void onStoreSelected(StoreData storeData);

    void onFeedItemSaved(DiscountsFeedResponse.FeedItem feedItem, boolean saved);

    void onPreviewClick(DiscountsFeedResponse.Preview preview);

    void onFeatureSelected(Feature feature);

    /** Opens the offer's details with its comments. */
    void onFeedItemDetails(DiscountsFeedResponse.FeedItem feedItem);

    void onStoreDetails(StoreDetails storeDetails);

    /** Opens the redeem screen for the item. */
    void onFeedItemAction(DiscountsFeedResponse.FeedItem feedItem, String actionRoute);

    /** Asks for the location (settings check and picker). */
    void onRetry();

    void onVideoStateChanged(PlayerView playerView, ExoPlayer player, boolean active);

    void onCarouselClick(DiscountsFeedResponse.CarouselInfo carouselInfo);

    void onListEnd();

    /** Follows a server-given route (website, modal, page, payment, ...). */
    void onRouteClick(RouteInfo routeInfo);

    /** Opens the offer detail page. */
    void onFeedItemShare(DiscountsFeedResponse.FeedItem feedItem);
}
