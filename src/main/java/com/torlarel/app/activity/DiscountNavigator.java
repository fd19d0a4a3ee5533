/*
 * Routes user actions from the discounts feed to screens hosted by one NavigationBaseActivity,
 * which every handler reaches through the shared activity field. Most handlers either build a
 * fragment and hand it to showSecondaryFragment or showFragmentReplacing, or turn a route into a
 * Feature for routeFeature or openFeature. Route-bearing inputs such as store details, route infos
 * and accesses converge on onFeatureSelected or onStoreSelected. Saving a feed item may first
 * fetch a gated modal, and GatedModalCallback and ModalCallback then apply the result through this
 * navigator's activity. Several handlers are empty and do nothing.
 */
package com.torlarel.app.activity;

import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.bridge.BaseInjectFragment;
import app.carwash.ActionCallback;
import com.torlarel.app.feed.model.StoreDetails;
import com.torlarel.app.fragment.DiscountDetailsFragment;
import com.torlarel.app.fragment.OfferDetailFragment;
import com.torlarel.app.fragment.StoreDetailFragment;
import com.torlarel.app.fragment.StoreMapFragment;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.StoreData;
import app.core.Priority;
import app.core.RouteType;
import app.core.SessionStore;
import app.core.TransitionType;
import app.discounts.listener.FeedActionListener;
import media.player.VideoPlayerFragment;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import app.ui2.GameInfoDialog;
import location.LocationManager;

public final class DiscountNavigator implements FeedActionListener {

    /**
     * Host activity and the only state the navigator holds; GatedModalCallback and ModalCallback
     * reach the activity through this field after an asynchronous request.
     */
    public final NavigationBaseActivity activity;

    public DiscountNavigator(NavigationBaseActivity navigationBaseActivity) {
        this.activity = navigationBaseActivity;
    }

    @Override
    public final void onActionRoute(String str) {
    }

    @Override
    public final void onDismiss() {
        NavigationBaseActivity navigationBaseActivity = this.activity;
        int size = NavigationBaseActivity.DEFAULT_INDEX;
        navigationBaseActivity.openLogin();
    }

    @Override
    public final void onFeedItemClick(DiscountsFeedResponse.FeedItem feedItem, String str) {
    }

    @Override
    public final void onReload() {
    }

    @Override
    public final void onStoreSelected(StoreData storeData) {
        // Store navigator version 1 opens the store detail screen directly, sliding up over the
        // current fragment. Any other version converts the store to a secondary Feature, but only
        // when it carries a route type; otherwise the selection does nothing.
        if (SessionStore.getAppConfig().storeNavigatorVersion == 1) {
            // Kotlin intrinsic null check: a null storeData throws here, before any fragment is
            // built.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeData, "storeData");
            this.activity.showFragmentReplacing(
                    new StoreDetailFragment(storeData),
                    "store_detail_fragment",
                    TransitionType.SlideUp_Hold
            );
        } else if (storeData.getRouteType() != null) {
            this.activity.openFeature(
                    new Feature(storeData),
                    Priority.SECONDARY
            );
        }
    }

    @Override
    public final void onFeedItemSaved(DiscountsFeedResponse.FeedItem feedItem, boolean animated) {
        // Without a gated modal, the item is marked favorite at once. With one, the favorite
        // change waits until the modal is fetched and the user acts on it in ModalCallback.
        if (feedItem.discountData.settings.requiredGatedModal == null) {
            NavigationBaseActivity.setDiscountFavorite(this.activity, feedItem, animated);
        } else {
            Float longitude;
            Float latitude;
            // Location is only sent when the modal route has no query of its own
            if (feedItem.discountData.settings.requiredGatedModal.contains("?")) {
                longitude = null;
                latitude = null;
            } else {
                // Coordinates come from the activity's LocationManager as doubles and are narrowed
                // to float for the API call.
                longitude = (float) activity.locationManager.getLongitude();
                latitude = (float) activity.locationManager.getLatitude();
            }
            // getClass() throws NullPointerException if rtServiceProvider is null, so the provider
            // must be set before this path runs. The service itself is read from the static
            // NotificationRegistrar.rtService.
            this.activity.rtServiceProvider.getClass();
            TorlarelApi rtService = NotificationRegistrar.rtService;
            // An unset rtService raises Kotlin's UninitializedPropertyAccessException, so the
            // throw null line is never reached.
            if (rtService == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rtService");
                throw null;
            }
            // The request runs asynchronously. GatedModalCallback keeps this navigator, the item
            // and the animated flag so the result can be applied when it arrives.
            rtService.getModal(feedItem.discountData.settings.requiredGatedModal, longitude, latitude).enqueue(new GatedModalCallback(this, feedItem, animated));
        }
    }

    @Override
    public final void onPreviewClick(DiscountsFeedResponse.Preview previewData) {

        String str;
        String str2;
        // A preview without a type is ignored.
        if (previewData.type != null) {
            str = previewData.type;
            str2 = "age_gate";
        } else {
            return;
        }
        // Dispatches on the type's hash first and then confirms with equals. Only the branch for
        // the first constant can act: it shows the special preview when the type equals "specials"
        // and the list is non-null and non-empty. Every other type returns with no effect.
        int hashCode = str.hashCode();
        if (hashCode != -2132879654) {
            if (hashCode == 1454920715) {
                str.equals(str2);
                return;
            }
            return;
        }
        if (str.equals("specials") && previewData.specials != null && previewData.specials.size() > 0) {
            NavigationBaseActivity.showSpecialPreview(this.activity, previewData.specials);
        }
    }

    @Override
    public final void onFeatureSelected(Feature feature) {
        // Features without a route type are dropped silently. onStoreDetails, onRouteClick and
        // onAccessResult all pass through here, so the same rule applies to them.
        if (feature.getRouteType() == null) {
            return;
        }
        this.activity.routeFeature(feature);
    }

    @Override
    public final void onFeedItemDetails(DiscountsFeedResponse.FeedItem feedItem) {
        // Stored on the activity so that the share icon, which ToolbarUpdater shows for this
        // screen, acts on this discount.
        this.activity.discountData = feedItem.discountData;
        ToolbarUpdater toolbarUpdater = new ToolbarUpdater(this.activity);
        // The details fragment gets its own navigator bound to the same activity, so actions taken
        // inside it are routed just like feed actions.
        DiscountNavigator discountNavigator = new DiscountNavigator(this.activity);
        Boolean appComments = this.activity.featuresData.getAttributes().getAppComments();

        DiscountDetailsFragment discountDetailsFragment = new DiscountDetailsFragment();
        discountDetailsFragment.discount = feedItem.discountData;
        discountDetailsFragment.feedItem = feedItem;
        discountDetailsFragment.analyticsTracker = toolbarUpdater;
        discountDetailsFragment.navigator = discountNavigator;
        discountDetailsFragment.tutorialEnabled = appComments;
        // The tag must stay "discount_comment_fragment": ToolbarUpdater shows the share icon only
        // when the secondary fragment has this tag.
        this.activity.showSecondaryFragment(
                discountDetailsFragment,
                "discount_comment_fragment",
                TransitionType.SlideIn
        );
    }

    @Override
    public final void onStoreDetails(StoreDetails storeDetails) {
        // Only the exact route "store_info" opens the store. A null or any other route becomes a
        // Feature; for example, route "menu" with a null route type is then dropped by
        // onFeatureSelected.
        if (storeDetails.getRoute() == null || !storeDetails.getRoute().equals("store_info")) {
            onFeatureSelected(new Feature(storeDetails.getRoute(), storeDetails.getRouteType(), storeDetails.getPayment()));
        } else {
            onStoreSelected(storeDetails.getStore());
        }
    }

    @Override
    public final void onFeedItemAction(DiscountsFeedResponse.FeedItem feedItem, String str) {
        // Redeem modules take their route from the element; every other item type uses the
        // discount's route.
        String text = feedItem.type.equals("redeem_module") ? feedItem.element.getRoute() : feedItem.discountData.getRoute();
        NavigationBaseActivity navigationBaseActivity = this.activity;
        int size = NavigationBaseActivity.DEFAULT_INDEX;
        navigationBaseActivity.redeemOffer(text, feedItem, str);
    }

    public final void openStoreDirectory(String str) {

        BaseInjectFragment directoryFragment;
        // Version 1 builds a StoreMapFragment configured through its fields. Any other version
        // uses the bridge fragment, which takes only the navigation listener. Both receive the
        // same arguments bundle below.
        if (SessionStore.getAppConfig().storeNavigatorVersion == 1) {
            ToolbarUpdater toolbarUpdater = NavigationBaseActivity.createNavigationListener(activity);
            NavigationCallbacks2 navigationCallbacks2 = new NavigationCallbacks2(this.activity);
            Priority priority = Priority.SECONDARY;

            StoreMapFragment storeMapFragment = new StoreMapFragment();
            directoryFragment = storeMapFragment;
            storeMapFragment.hostFragment = navigationCallbacks2;
            storeMapFragment.activityCallback = toolbarUpdater;
            storeMapFragment.buttonStyle = priority;
            storeMapFragment.storeCategory = str;
            // The directory opens with the details panel and the favorites tab hidden.
            storeMapFragment.detailsVisible = false;
            storeMapFragment.showFavoritesTab = false;
        } else {
            directoryFragment = new app.bridge.StoreMapFragment(NavigationBaseActivity.createNavigationListener(activity));
        }
        Bundle bundle = new Bundle();
        // SCREEN_TYPE holds the string form of Priority.SECONDARY, and id holds the requested
        // category; for example, openStoreDirectory("fuel") gives id "fuel".
        bundle.putString("SCREEN_TYPE", Priority.SECONDARY.toString());
        bundle.putString("id", str);
        directoryFragment.setArguments(bundle);
        this.activity.showSecondaryFragment(directoryFragment, "store_directory_fragment", TransitionType.SlideIn);
    }

    @Override
    public final void onRetry() {
        LocationManager locationManager = this.activity.locationManager;
        // The location settings check uses the activity's result launcher, and the ActionCallback
        // is given this navigator.
        ActionCallback actionCallback = new ActionCallback(5, this);
        locationManager.checkLocationSettings(this.activity, this.activity.locationSettingsLauncher, actionCallback);
    }

    @Override
    public final void onVideoStateChanged(PlayerView playerView, ExoPlayer player, boolean autoPlay) {
        this.activity.showFragmentReplacing(
                new VideoPlayerFragment(playerView, player, autoPlay),
                "VideoPreviewFragment",
                TransitionType.SlideIn
        );
    }

    @Override
    public final void onCarouselClick(DiscountsFeedResponse.CarouselInfo carouselInfo) {

        Feature feature;
        String str = "";
        String str2 = carouselInfo.carouselTitle;
        // A missing or empty carousel title becomes "", so the page feature's title is never null.
        // For example, a null title with page id P gives Feature("", P, page type, -1, "").
        if (str2 == null || str2.isEmpty()) {
            feature = new Feature(
                    str,
                    carouselInfo.carouselPageId,
                    RouteType.PAGE.getRouteType(),
                    -1,
                    str
            );
        } else {
            feature = new Feature(
                    str,
                    carouselInfo.carouselPageId,
                    RouteType.PAGE.getRouteType(),
                    -1,
                    carouselInfo.carouselTitle
            );
        }
        // routeFeature is called directly, so unlike onFeatureSelected no route-type check is made
        // here; the page type is always set above.
        this.activity.routeFeature(feature);
    }

    @Override
    public final void onListEnd() {
        GameInfoDialog gameInfoDialog = new GameInfoDialog();
        // A fragment that has not yet been added has no tag, so getTag() yields null here and the
        // dialog is shown untagged.
        gameInfoDialog.show(this.activity.getSupportFragmentManager(), gameInfoDialog.getTag());
    }

    @Override
    public final void onRouteClick(RouteInfo routeInfo) {
        // Delegates to onFeatureSelected, so routes without a type are ignored.
        onFeatureSelected(new Feature(routeInfo.getRoute(), routeInfo.getRouteType(), routeInfo.getPayment(), routeInfo.getRouteAdditionalData()));
    }

    /**
     * The scanner screen's action button (app.scanner.ClickHandler): the route's access, a
     * RouteInfo, is routed like any other route.
     */
    public final void onAccessResult(com.torlarel.app.model.Access access) {
        // A null access is ignored. Otherwise it is handled as a RouteInfo and routed through
        // onRouteClick.
        if (access != null) {
            onRouteClick(access);
        }
    }

    @Override
    public final void onFeedItemShare(DiscountsFeedResponse.FeedItem feedItem) {
        TransitionType transitionType = TransitionType.SlideIn;
        NavigationBaseActivity navigationBaseActivity = this.activity;
        ToolbarUpdater toolbarUpdater = NavigationBaseActivity.createNavigationListener(navigationBaseActivity);
        DiscountNavigator discountNavigator = new DiscountNavigator(navigationBaseActivity);
        OfferDetailFragment offerDetailFragment = new OfferDetailFragment();
        offerDetailFragment.feedItem = feedItem;
        offerDetailFragment.listener = toolbarUpdater;
        offerDetailFragment.activity = discountNavigator;
        // The tag is not "discount_comment_fragment", so ToolbarUpdater keeps the share icon
        // invisible while this screen is the secondary fragment.
        navigationBaseActivity.showSecondaryFragment(offerDetailFragment, "offer_details_fragment", transitionType);
    }
}
