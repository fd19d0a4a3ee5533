/*
 * Packs many small callbacks into one class: the constructor's kind picks a branch in invoke, and
 * target is the object that branch casts and acts on. Kinds 0 to 14 each have their own branch,
 * and every other kind falls to the default, which writes an integer into a MutableIntState. The
 * branches handle scan results, location permission requests, route opening, Compose list content
 * and state updates. Kinds 1 and 2 return a value, kinds 0 and 3 to 7 return null, and the rest
 * return Unit.INSTANCE. onRefresh ignores kind and treats target as a paged adapter, and a kind
 * paired with the wrong target fails with ClassCastException at the branch's cast.
 */
package app.carwash;

import android.content.Context;
import android.location.Location;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.media3.ui.PlayerView;

import app.actions.DialogAction;
import app.clips.ui.ClipsUiState;
import androidx.fragment.app.FragmentActivity;
import app.core.AppRoutes;
import app.core.DialogHelper;
import app.core.Priority;
import app.core.RouteType;
import app.data.DatabaseSession;
import app.diagnostics2.TaskDispatcher;
import app.discounts.listener.FeedActionListener;
import app.discounts.feed.CompactContentViewHolder;
import app.discounts.ui.DiscountFeedFragment;
import app.discounts.ui.DiscountsFeedAdapter;
import app.functions.UnaryFunction;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.foundation.lazy.LazyListScope;
import app.logging.Logger;
import app.ordering.ui.BasketItemKeyLookup;
import app.ordering.ui.OrderingFragment;
import app.ordering.ui.SuggestionItemContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.google.android.material.snackbar.Snackbar;
import androidx.compose.runtime.MutableIntState;
import toast.ToastHelper;
import androidx.compose.foundation.text.KeyboardActionScope;
import location.LocationManager;
import com.bumptech.glide.load.data.l_2;
import tracking.AppTracker;
import com.torlarel.app.activity.DiscountNavigator;
import com.torlarel.app.activity.GatedModalCallback;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.clips.models.ClipsData;
import com.torlarel.app.login.v4.PhoneLoginV4Fragment;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.ScannerPostResponse;
import com.torlarel.app.model.ValidToast;
import com.torlarel.app.ordering.models.Suggestions;
import com.torlarel.app.ordering.models.SuggestionsItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import v4.DiskCache;

public final class ActionCallback implements UnaryFunction, app.list2.RefreshListener {
    /**
     * Branch selector for invoke; it is not validated, so any int is accepted and unknown values
     * reach the default branch.
     */
    public final int kind;
    /**
     * Receiver each branch casts to its own type, for example a SubscriptionFragment for kind 0 or
     * a LocationManager for kind 9.
     */
    public final Object target;

    public ActionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 18: ReceiptListAdapter's refresh listener, fired when a page load left the list empty:
     * shows the empty row (id 1). Kind 19 (SubscriptionCallback's RTWebViewFragment navigator) is
     * only held by the web view, never called. Kinds 26/27 (app.list2.RewardListAdapter's card and
     * level lists) and 28 (RewardsAdapter2) do the same for their adapters.
     */
    @Override
    public final void onRefresh() {
        // onRefresh has no switch, so the target must be a PagedAdapter whatever the kind is.
        app.list2.PagedAdapter adapter = (app.list2.PagedAdapter) this.target;
        adapter.addItem(1, null);
        // A full redraw follows the insert so the new row is displayed.
        adapter.notifyDataSetChanged();
    }

    @Override // app.functions.UnaryFunction
    public final Object invoke(Object p0) {
        // Stays null unless kind 12 finds a NavigationBaseActivity as its host.
        NavigationBaseActivity navigationBaseActivity = null;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) obj;
                subscriptionFragment.getClass();
                // p0 is the Boolean scan outcome; only true shows the queued-wash dialog, and
                // false does nothing.
                if (((Boolean) p0).booleanValue()) {
                    DialogHelper.showAnimatedDialog("Success!", "Your car wash is queued.\n\nPlease stay alert and safely pull forward into the wash bay when it's your turn. Remember to ensure all windows are up and doors are closed before the wash starts.\n\nEnjoy your car wash!", 2131951619, subscriptionFragment.getContext(), new DialogAction(24));
                }
                return null;
            case 1:
                // The Context argument is only null-checked; the same PlayerView is handed back on
                // every call.
                Intrinsics.checkNotNullParameter((PlayerView) obj, "$playerView");
                Intrinsics.checkNotNullParameter((Context) p0, "it");
                return (PlayerView) obj;
            case 2:
                Intrinsics.checkNotNullParameter((ClipsUiState) obj, "$state");
                // p0 is a list index and the result is the id of the clip at that position, so an
                // index at or past the list size throws.
                return ((ClipsData) ((ClipsUiState) obj).clips.get(((Integer) p0).intValue())).getId();
            case 3:
                int i3 = NavigationBaseActivity.DEFAULT_INDEX;
                NavigationBaseActivity navigationBaseActivity3 = (NavigationBaseActivity) obj;
                navigationBaseActivity3.getClass();
                Object[] objArr = new Object[0];
                AppTracker.logger.getClass();
                l_2.m(objArr);
                // Asks for fine location with request code 0; the answer arrives in the activity's
                // permission result callback.
                ActivityCompat.requestPermissions(navigationBaseActivity3, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
                return null;
            case 4:
                ScannerPostResponse scannerPostResponse = (ScannerPostResponse) p0;
                DatabaseSession databaseSession = (DatabaseSession) obj;
                databaseSession.getClass();
                ValidToast validToast = scannerPostResponse.getValidToast();
                NavigationBaseActivity navigationBaseActivity2 = (NavigationBaseActivity) databaseSession.activity;
                // The snackbar appears only when the response carries a toast with non-null copy;
                // it is shown for 4000 ms and styled by ToastHelper before show.
                if (validToast != null && scannerPostResponse.getValidToast().getCopy() != null) {
                    Snackbar bar = Snackbar.make(navigationBaseActivity2.findViewById(2131362980), scannerPostResponse.getValidToast().getCopy(), 4000);
                    bar.getView();
                    ToastHelper.applyStyle(navigationBaseActivity2, bar);
                    bar.show();
                }
                // A response with both route and route type is routed as a feature; otherwise the
                // code tries to mark the scanned discount in the feed.
                if (scannerPostResponse.getRoute() != null && scannerPostResponse.getRouteType() != null) {
                    navigationBaseActivity2.routeFeature(new Feature(scannerPostResponse));
                } else {
                    int i = NavigationBaseActivity.DEFAULT_INDEX;
                    DiscountFeedFragment discountFeedFragment;
                    // The discount feed is found by its fragment tag, secondary fragment first and
                    // then primary; if neither matches, nothing more happens.
                    if (navigationBaseActivity2.getSecondaryFragment() != null && "discount_main_fragment".equals(navigationBaseActivity2.getSecondaryFragment().getTag())) {
                        discountFeedFragment = (DiscountFeedFragment) navigationBaseActivity2.getSecondaryFragment();
                    } else if ("discount_main_fragment".equals(navigationBaseActivity2.getPrimaryFragment().getTag())) {
                        discountFeedFragment = (DiscountFeedFragment) navigationBaseActivity2.getPrimaryFragment();
                    } else {
                        discountFeedFragment = null;
                    }
                    // AppRoutes.hintText holds the id to look for; an empty value skips the
                    // update.
                    if (discountFeedFragment != null && !AppRoutes.hintText.isEmpty()) {
                        String str = AppRoutes.hintText;
                        Intrinsics.checkNotNullParameter(str, "id");
                        DiscountsFeedAdapter discountsFeedAdapter = discountFeedFragment.mAdapter;
                        // mAdapter is a late-initialised property, so a feed fragment whose
                        // adapter was never set throws here.
                        if (discountsFeedAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        // i2 counts every visited item, so on a match it holds that item's
                        // position; for example a match at the third item leaves i2 at 2.
                        int i2 = -1;
                        for (DiscountsFeedResponse.FeedItem feedItem : (List<DiscountsFeedResponse.FeedItem>) discountsFeedAdapter.getCurrentList()) {
                            i2++;
                            // Only items with club data can match, and the id comparison ignores
                            // case, so "ABC" matches "abc".
                            if (feedItem.clubData != null && StringsKt.equals(feedItem.id, str, true)) {
                                ((DiscountsFeedResponse.FeedItem) discountsFeedAdapter.getCurrentList().get(i2)).clubData.scanned = true;
                                break;
                            }
                        }
                        // Only this one row is rebound, so its scanned state is redrawn without
                        // refreshing the whole feed.
                        discountsFeedAdapter.notifyItemChanged(i2);
                        return null;
                    }
                }
                return null;
            case 5:
                DiscountNavigator discountNavigator = (DiscountNavigator) obj;
                discountNavigator.getClass();
                Object[] objArr2 = new Object[0];
                AppTracker.logger.getClass();
                l_2.m(objArr2);
                String[] strArr = {"android.permission.ACCESS_FINE_LOCATION"};
                // Same location request as kind 3, but sent through the navigator's activity.
                ActivityCompat.requestPermissions(discountNavigator.activity, strArr, 0);
                return null;
            case 6:
                RouteInfo routeInfo = (RouteInfo) p0;
                ((GatedModalCallback) obj).getClass();
                // The feature opens only when the route info and both its route type and route are
                // non-null, and it is shown with SECONDARY priority.
                if (routeInfo != null && routeInfo.getRouteType() != null && routeInfo.getRoute() != null) {
                    ((GatedModalCallback) obj).owner.activity.openFeature(new Feature(routeInfo), Priority.SECONDARY);
                }
                return null;
            case 7:
                RouteInfo routeInfo2 = (RouteInfo) p0;
                ((TaskDispatcher) obj).getClass();
                // Same rule as kind 6, with the activity taken from the dispatcher's secondary
                // reference.
                if (routeInfo2 != null && routeInfo2.getRouteType() != null && routeInfo2.getRoute() != null) {
                    ((NavigationBaseActivity) ((TaskDispatcher) obj).getSecondary()).openFeature(new Feature(routeInfo2), Priority.SECONDARY);
                }
                return null;
            case 8:
                String str2 = (String) p0;
                Intrinsics.checkNotNullParameter((CompactContentViewHolder) obj, "this$0");
                Intrinsics.checkNotNullParameter(str2, "it");
                FeedActionListener feedActionListener = ((CompactContentViewHolder) obj).featureListener;
                if (feedActionListener != null) {
                    // The string is opened as a website route; with no listener set, the selection
                    // is dropped.
                    feedActionListener.onFeatureSelected(new Feature(str2, RouteType.WEBSITE.getRouteType()));
                }
                return unit;
            case 9:
                Location location = (Location) p0;
                Intrinsics.checkNotNullParameter((LocationManager) obj, "this$0");
                ((LocationManager) obj).setLastLocation(location);
                return unit;
            case 10:
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) p0;
                Intrinsics.checkNotNullParameter((PhoneLoginV4Fragment) obj, "this$0");
                Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
                ((PhoneLoginV4Fragment) obj).handleBackPressed();
                return unit;
            // Kind 11 ignores its argument and only raises the cache's journal error flag.
            case 11:
                ((DiskCache) obj).hasJournalErrors = true;
                return unit;
            case 12:
                RouteInfo routeInfo3 = (RouteInfo) p0;
                Intrinsics.checkNotNullParameter((OrderingFragment) obj, "this$0");
                Intrinsics.checkNotNullParameter(routeInfo3, "routeInfo");
                // requireActivity throws if the fragment is detached, and a host that is not a
                // NavigationBaseActivity makes the branch return without opening anything.
                FragmentActivity hostActivity = ((OrderingFragment) obj).requireActivity();
                if (hostActivity instanceof NavigationBaseActivity) {
                    navigationBaseActivity = (NavigationBaseActivity) hostActivity;
                }
                if (navigationBaseActivity == null) {
                    return unit;
                }
                navigationBaseActivity.openFeature(new Feature(routeInfo3), Priority.SECONDARY);
                return unit;
            case 13:
                LazyListScope lazyListContent = (LazyListScope) p0;
                Intrinsics.checkNotNullParameter(lazyListContent, "$this$LazyRow");
                List<SuggestionsItem> items = ((Suggestions) obj).getItems();
                // The row gets one entry per suggestion; keys come from BasketItemKeyLookup and
                // each entry's content from SuggestionItemContent, both built over the same list.
                int size = items.size();
                BasketItemKeyLookup basketItemKeyLookup = new BasketItemKeyLookup(1, items);
                SuggestionItemContent suggestionItemContent = new SuggestionItemContent(0, items);
                ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-632812321, true, suggestionItemContent);
                lazyListContent.items(size, null, basketItemKeyLookup, (kotlin.jvm.functions.Function4) composableLambda);
                return unit;
            // Pressing the keyboard action hides the software keyboard.
            case 14:
                Intrinsics.checkNotNullParameter((KeyboardActionScope) p0, "$this$KeyboardActions");
                ((SoftwareKeyboardController) obj).hide();
                return unit;
            // Every kind not matched above lands here, so p0 must be an Integer and target a
            // MutableIntState.
            default:
                Intrinsics.checkNotNullParameter((MutableIntState) obj, "$quantity$delegate");
                ((MutableIntState) obj).setIntValue(((Integer) p0).intValue());
                return unit;
        }
    }
}
