/*
 * Shows a grid feed of discount items that a DiscountFeedViewModel loads and this fragment draws
 * through a DiscountsFeedAdapter, with a themed collapsible header, tabs, a background image and
 * pull-to-refresh. onCreateView binds every required view, reads the stored app version, themes
 * the header from it, starts the in-app update check and loads the background. onViewCreated then
 * builds the six-span grid and the adapter, observes the view model's LiveData and adds a
 * back-press callback. Feed loads go through loadFeature, which asks the view model for a page
 * only for PAGE route types and not while a load is running. Adapter actions come back through the
 * FeedActionListener methods and mostly pass on to the constructor's listener, some after
 * disabling the back callback, while the lifecycle methods pause, resume and release the adapter's
 * video player and add or remove the update listener.
 */
package app.discounts.ui;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import app.bridge.ActionHandler;
import app.bridge.BaseInjectFragment;
import app.bridge.FunctionObserverAdapter;
import app.bridge.MultiResultCallback;
import app.bridge.TabSelectionHandler;
import app.bugs.ToolbarListenerAdapter;
import listeners.NoOpClickListener;
import app.core.AppRoutes;
import app.core.Priority;
import app.core.RouteType;
import app.core.RouteTypeCompanion;
import app.core.ScreenState;
import app.discounts.listener.FeedActionListener;
import app.navigation.WebViewListener;
import app.payment.GooglePayRequests;
import app.remote.NotificationRegistrar;
import app.ui.binding.CardBinding;
import app.ui.binding.DetailBinding2;
import app.ui.binding.StatsItemBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.ToolbarScreenBinding;
import location.LocationManager;
import storage.AppDataStore;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.customView.CollapsibleToolbar;
import com.torlarel.app.customView.RTToolbarNew;
import com.torlarel.app.feed.DiscountFeedViewModel;
import com.torlarel.app.feed.model.StoreDetails;
import com.torlarel.app.listItem.RewardStatsItem;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Background;
import com.torlarel.app.model.Defaults;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.Page;
import com.torlarel.app.model.Payment;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.StoreData;


import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import org.json.JSONObject;

import androidx.viewbinding.ViewBindings;

import androidx.core.widget.TextViewCompat;

import androidx.lifecycle.LifecycleOwner;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import contracts.RequestContract;
import util.DensityUtils;

/**
 * Implementing SwipeRefreshLayout.OnRefreshListener lets the refresh layout call onRefresh when
 * the user pulls down. Implementing FeedActionListener lets the adapter report item actions to
 * this fragment, which is passed to the adapter as its listener through the self field. Most of
 * those callbacks forward to the listener field, which can be null, so each forward is skipped
 * when no listener was given.
 */
@SuppressLint({"RestrictedApi"})
public final class DiscountFeedFragment extends BaseInjectFragment implements SwipeRefreshLayout.OnRefreshListener, FeedActionListener {
    // Created in onCreateView from the application context. unregisterInstallListener throws if
    // this is still null, so onStop depends on onCreateView having run first.
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    // Assigned at the end of onViewCreated. onPause, onFeatureSelected, onStoreDetails and
    // onRouteClick all read it and throw if it is still null, so none of them may run before the
    // view has been set up.
    public androidx.activity.OnBackPressedCallback backPressedCallback;
    // Must be set before onViewCreated, which passes it to the DiscountsFeedAdapter constructor
    // and throws if it is null.
    public NotificationRegistrar rtService;
    // Read once in onCreateView to take the first stored app version. It must be non-null by then,
    // since the flow is read from it inside runBlocking.
    public AppDataStore appDataStore;
    // Set in onCreateView only after every required child view has been found. Each later use
    // reads it into a local and throws if it is still null, so methods that touch views must run
    // after onCreateView.
    public ToolbarScreenBinding binding;
    // Created in onViewCreated and not cleared in onDestroyView. onResume skips all its work while
    // this is null, but onPause and onStop throw in that case.
    public DiscountsFeedAdapter mAdapter;
    // A ViewModelLazy built in the constructor; the view model is looked up or created in this
    // fragment's ViewModelStore on the first getViewModel call, and the same instance is returned
    // after that.
    public final kotlin.Lazy viewModelDelegate;
    // Receives most of the forwarded feed actions. It is null when the fragment is built through
    // the no-argument constructor, and every forward checks for that first.
    public final FeedActionListener listener;
    // When non-null it must also implement ToolbarUpdater, because onResume casts it to that type;
    // any other implementation would throw a ClassCastException there.
    public final WebViewListener navigator;
    // Passed to the DiscountsFeedAdapter as its first argument in onViewCreated; it may be null.
    public final NavigationActionHandler activity;
    // Checked to be non-null by the constructor and stored.
    public final Priority screenType;
    // The toolbar found inside the header's ToolbarBinding during onCreateView. Its listener is
    // set right after it is found.
    public RTToolbarNew rtToolbar;
    // The first value read from the app data store in onCreateView. It is null if the flow ends
    // without a value, so every read below checks it and its nested config before use.
    public AppVersion appVersion;
    // Taken from the header card binding in onCreateView, alongside rewardStats.
    public CollapsibleToolbar collapsibleToolbar;
    // The stats item view at the root of the header's StatsItemBinding, assigned in onCreateView.
    public RewardStatsItem rewardStats;
    public boolean isRefreshing;
    public boolean isResumed;
    public boolean isStarted;
    public boolean isPaused;
    // Source of the route for feed loads and for the home-page check. The route is parsed as an
    // integer in onCreateView and handed to the adapter in onViewCreated.
    public Feature feature;
    // Created and stored in onCreateView before it is registered, so onStart and
    // unregisterInstallListener can remove the same instance later.
    public AppUpdateStateListener installStateUpdatedListener;
    // Must be set before onViewCreated, which throws if it is null and otherwise passes it to the
    // adapter.
    public LocationManager locationManager;
    // Computed in onCreateView by comparing the feature route with the configured home page id.
    // When false, onViewCreated adds top padding and a different animation resource to the loading
    // animation view.
    public boolean isHomePage;
    // Set from the payment's action route just before the payment sheet is requested.
    public String pendingActionRoute;
    // While true, onReload returns at once, so a pull-to-refresh starts no feed load.
    public boolean isUpdateBlocked;
    /** Set from the feed layout's loyalty flag; the loyalty header lives in the collapsible toolbar. */
    public boolean isLoyalty;
    /** Request code of the in-app update flow. */
    public static final int UPDATE_REQUEST_CODE = 1001;
    // The same instance as this, passed to the adapter as its FeedActionListener so that item
    // actions arrive at the overrides below.
    public final DiscountFeedFragment self;
    // Created empty in the constructor.
    public final ArrayList items;
    // Registered in the constructor; registerForActivityResult must be called before the fragment
    // is created, which building it here satisfies. requestPayment launches it with the finished
    // Google Pay task, and the MultiResultCallback given in the constructor receives the result.
    public final ActivityResultLauncher<Task<PaymentData>> paymentLauncher;

    // The system recreates fragments through the no-argument constructor, so a restored instance
    // has a null listener, navigator, activity and feature and uses Priority.PRIMARY. With no
    // feature, loadFeature loads nothing and each forwarding callback does nothing.
    public DiscountFeedFragment() {
        this(null, null, null, null, Priority.PRIMARY);
    }

    // Replaces one item in the feed by id and redraws the list. The current list is copied, the
    // first element whose id equals feedItem.id is swapped for feedItem, and the copy is
    // submitted. For example, with current items A (id 1) and B (id 2) and an updated B, the
    // adapter receives A and the new B. When no id matches, the unchanged copy is still submitted
    // and redrawn. The animation plays first, and only when animate is true and the item carries
    // one.
    public final void updateFeedItem(DiscountsFeedResponse.FeedItem feedItem, boolean animate) {
        // Kotlin's checkNotNullParameter throws a NullPointerException at once for a null item,
        // before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        DiscountsFeedResponse.Animation animation = feedItem.discountData.animation;
        if (animation != null && animate) {
            playAnimation(animation);
        }
        DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter;
        if (discountsFeedAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The copy is what gets edited and submitted, so the adapter's own list is not changed in
        // place.
        Collection currentItems = (Collection) discountsFeedAdapter.getCurrentList();
        ArrayList updatedItems = new ArrayList(currentItems);
        ListIterator iterator = updatedItems.listIterator();
        while (iterator.hasNext()) {
            // areEqual treats two null ids as equal, so an update with a null id replaces the
            // first item that also has a null id.
            if (kotlin.jvm.internal.Intrinsics.areEqual(((DiscountsFeedResponse.FeedItem) iterator.next()).id, feedItem.id)) {
                // Only the first match is replaced; the method submits and returns straight after,
                // so later items with the same id are left as they were.
                iterator.set(feedItem);
                DiscountsFeedAdapter discountsFeedAdapter2 = this.mAdapter;
                if (discountsFeedAdapter2 != null) {
                    discountsFeedAdapter2.submitList(updatedItems);
                    DiscountsFeedAdapter discountsFeedAdapter3 = this.mAdapter;
                    if (discountsFeedAdapter3 != null) {
                        // Rebinds every row after the new list is submitted, so an item whose
                        // replacement compares equal to the old one is still redrawn.
                        discountsFeedAdapter3.notifyDataSetChanged();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
        // Reached when no item matched.
        DiscountsFeedAdapter discountsFeedAdapter22 = this.mAdapter;
        if (discountsFeedAdapter22 != null) {
            discountsFeedAdapter22.submitList(updatedItems);
            DiscountsFeedAdapter discountsFeedAdapter32 = this.mAdapter;
            if (discountsFeedAdapter32 != null) {
                discountsFeedAdapter32.notifyDataSetChanged();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    // Creates the view model on the first call through the lazy delegate. The fragment's
    // ViewModelStore is used, which throws if the fragment is not attached to a FragmentManager
    // yet.
    public final DiscountFeedViewModel getViewModel() {
        return (DiscountFeedViewModel) this.viewModelDelegate.getValue();
    }

    // Starts a feed load for the given feature, passing actionRoute through to the view model. A
    // null feature or route type gives a null type, so nothing loads. For example, a feature whose
    // route type maps to PAGE, with loading false or unset, calls loadFeed with the feature's
    // route and actionRoute; any other route type is ignored.
    public final void loadFeature(Feature feature, String actionRoute) {
        String routeType;
        RouteType type;
        if (feature != null && (routeType = feature.getRouteType()) != null) {
            type = RouteTypeCompanion.fromRouteType(routeType);
        } else {
            type = null;
        }
        if (type == RouteType.PAGE) {
            // The view model's loading value is read synchronously; a load that is already running
            // makes this call a no-op rather than starting a second one.
            Object loading = getViewModel().loading.getValue();
            Boolean loadingFlag = Boolean.TRUE;
            // areEqual(null, TRUE) is false, so a loading value that has never been set does not
            // block the load.
            if (kotlin.jvm.internal.Intrinsics.areEqual(loading, loadingFlag)) {
                return;
            }
            DiscountFeedViewModel viewModel = getViewModel();
            String route = feature.getRoute();
            viewModel.loadFeed(route, actionRoute);
        }
    }

    // Shows the header's Lottie view, loads the animation from the item's URL and starts it, then
    // attaches an AnimationEndListener. Requires binding to be set, and throws otherwise.
    public final void playAnimation(DiscountsFeedResponse.Animation animation) {
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        if (toolbarScreenBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) toolbarScreenBinding.menuView).setVisibility(View.VISIBLE);
        ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
        if (toolbarScreenBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) toolbarScreenBinding2.menuView).setAnimationFromUrl(animation.url);
        ToolbarScreenBinding toolbarScreenBinding3 = this.binding;
        if (toolbarScreenBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) toolbarScreenBinding3.menuView).playAnimation();
        ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
        if (toolbarScreenBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Listeners from earlier plays are removed before the new one is added, so only one
        // listener stays on the view.
        ((LottieAnimationView) toolbarScreenBinding4.menuView).removeAllAnimatorListeners();
        AnimationEndListener animationEndListener = new AnimationEndListener(this);
        ((LottieAnimationView) toolbarScreenBinding4.menuView).addAnimatorListener(animationEndListener);
    }

    // Opens the Google Pay sheet for the payment. The amount is scaled by ONE_HUNDRED and rounded
    // to a whole number of minor units, so 9.99 gives 998.999… and rounds to 999, where truncation
    // would give 998. The gateway and merchant id are written into the request JSON, which is
    // parsed into a PaymentDataRequest, and the pending action route is stored. The finished task
    // is then handed to paymentLauncher.
    public final void requestPayment(Payment payment) {
        try {
            Optional optional = GooglePayRequests.createPaymentDataRequest(
                    Math.round(payment.getAmount() * GooglePayRequests.ONE_HUNDRED.longValue()));
            // No request is built when the Optional is empty, and the method returns without
            // opening anything or changing pendingActionRoute.
            if (!optional.isPresent()) {
                return;
            }
            Object request = optional.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(request, "get(...)");
            JSONObject paymentDataRequest = (JSONObject) request;
            // Walks allowedPaymentMethods[0].tokenizationSpecification.parameters. If any level is
            // missing, org.json throws a JSONException, which the catch below rethrows.
            JSONObject tokenizationSpec = paymentDataRequest.getJSONArray("allowedPaymentMethods").getJSONObject(0).getJSONObject("tokenizationSpecification").getJSONObject("parameters");
            tokenizationSpec.put("gateway", payment.getGateway());
            tokenizationSpec.put("gatewayMerchantId", payment.getGatewayMerchantId());
            String jsonPaymentDataRequest = paymentDataRequest.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNull(jsonPaymentDataRequest, "paymentDataRequestJson cannot be null!");
            PaymentDataRequest builder = PaymentDataRequest.fromJson(jsonPaymentDataRequest);
            // Stored before the sheet is opened, so a later call overwrites an earlier pending
            // route even if that payment never finished.
            this.pendingActionRoute = payment.getActionRoute();
            androidx.fragment.app.FragmentActivity activity = requireActivity();
            // The payments client is built against the production Wallet environment and uses the
            // host activity.
            Wallet.WalletOptions options = new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build();
            Task<PaymentData> paymentDataTask = Wallet.getPaymentsClient(activity, options).loadPaymentData(builder);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(paymentDataTask, "loadPaymentData(...)");
            ActivityResultLauncher<Task<PaymentData>> task = this.paymentLauncher;
            // The listener runs when loadPaymentData completes, whether it succeeded or failed,
            // and launches the result contract with that completed task.
            paymentDataTask.addOnCompleteListener(task::launch);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** True while the fragment is attached to its activity and not being removed. */
    public final boolean isFragmentActive() {
        return isAdded() && getActivity() != null && !isRemoving();
    }

    // Called by the swipe-refresh layout; it goes through onReload, so isUpdateBlocked also stops
    // pull-to-refresh loads.
    @Override
    public final void onRefresh() {
        onReload();
    }

    // The only action here that goes to the view model rather than the listener. A null route
    // throws a NullPointerException at once.
    @Override
    public final void onActionRoute(String actionRoute) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionRoute, "actionRoute");
        getViewModel().openActionRoute(actionRoute);
    }

    // Forwards the dismiss action; nothing happens without a listener.
    @Override
    public final void onDismiss() {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onDismiss();
        }
    }

    // The load with the clicked route starts before the listener is told, and it still runs when
    // there is no listener. With no feature, or a non-PAGE one, only the forward happens.
    @Override
    public final void onFeedItemClick(DiscountsFeedResponse.FeedItem feedItem, String str) {
        loadFeature(this.feature, str);
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeedItemClick(feedItem, str);
        }
    }

    // Binds the layout's views; a missing one is reported by its resource name.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, because the fragment manager adds the returned root
        // view to the container itself.
        View inflate = inflater.inflate(2131558495, container, false);
        // i holds the id currently being looked up, so the throw at the end can name whichever
        // top-level view was not found.
        int i = 2131361915;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131361915);
        // Each failed lookup leaves this labelled block through break with i set to the missing
        // id, and falls through to the final throw.
        missingView:
        {
            if (animationView != null) {
                i = 2131361921;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, 2131361921);
                if (appBarLayout != null) {
                    i = 2131361938;
                    ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(inflate, 2131361938);
                    if (backgroundImage != null) {
                        i = 2131361982;
                        Button retryButton = (Button) ViewBindings.findChildViewById(inflate, 2131361982);
                        if (retryButton != null) {
                            i = 2131362066;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362066);
                            if (frameLayout != null) {
                                i = 2131362092;
                                // The CoordinatorLayout is only checked for presence and is not
                                // kept in the binding.
                                if ((CoordinatorLayout) ViewBindings.findChildViewById(inflate, 2131362092) != null) {
                                    i = 2131362346;
                                    ExtendedFloatingActionButton filterButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(inflate, 2131362346);
                                    if (filterButton != null) {
                                        i = 2131362350;
                                        FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362350);
                                        if (videoContainer != null) {
                                            i = 2131362366;
                                            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131362366);
                                            if (loadingAnimation != null) {
                                                i = 2131362367;
                                                // The PlayerView is also only required to exist, not
                                                // stored.
                                                if ((PlayerView) ViewBindings.findChildViewById(inflate, 2131362367) != null) {
                                                    i = 2131362881;
                                                    View toolbarView = ViewBindings.findChildViewById(inflate, 2131362881);
                                                    if (toolbarView != null) {
                                                        // Ids inside the toolbar view are tracked separately
                                                        // in viewId, because their error message is resolved
                                                        // through the toolbar view's resources at the inner
                                                        // throw.
                                                        int viewId = 2131362728;
                                                        View statsView = ViewBindings.findChildViewById(toolbarView, 2131362728);
                                                        if (statsView != null) {
                                                            StatsItemBinding statsItemBinding = StatsItemBinding.bind(statsView);
                                                            // The toolbar root is used as a CollapsibleToolbar
                                                            // and passed twice to CardBinding.
                                                            CollapsibleToolbar collapsibleToolbar2 = (CollapsibleToolbar) toolbarView;
                                                            viewId = 2131363119;
                                                            View locationView = ViewBindings.findChildViewById(toolbarView, 2131363119);
                                                            if (locationView != null) {
                                                                DetailBinding2 detailBinding2 = DetailBinding2.bindDetail(locationView);
                                                                viewId = 2131363346;
                                                                View balanceView = ViewBindings.findChildViewById(toolbarView, 2131363346);
                                                                if (balanceView != null) {
                                                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(balanceView);
                                                                    CardBinding cardBinding = new CardBinding(collapsibleToolbar2, statsItemBinding, collapsibleToolbar2, detailBinding2, toolbarBinding, 8);
                                                                    // This LinearLayout is only checked for presence and
                                                                    // is not part of the binding.
                                                                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362980) != null) {
                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363053);
                                                                        if (recyclerView != null) {
                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363203);
                                                                            if (linearLayout != null) {
                                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131363251);
                                                                                if (swipeRefreshLayout != null) {
                                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, 2131363254);
                                                                                    if (tabLayout != null) {
                                                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131363259);
                                                                                        if (frameLayout2 != null) {
                                                                                            // The binding is assigned only once all required
                                                                                            // views are found, so a partial layout never reaches
                                                                                            // the code below.
                                                                                            this.binding = new ToolbarScreenBinding((FrameLayout) inflate, animationView, appBarLayout, backgroundImage, retryButton, frameLayout, filterButton, videoContainer, loadingAnimation, cardBinding, recyclerView, linearLayout, swipeRefreshLayout, tabLayout, frameLayout2);
                                                                                            AppDataStore versionStore = this.appDataStore;
                                                                                            try {
    // Blocks the calling thread until appVersionRepo emits its first value; firstOrNull yields
    // null if the flow ends empty, leaving appVersion null.
    this.appVersion = (AppVersion) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> kotlinx.coroutines.flow.FlowKt.firstOrNull(versionStore.appVersionRepo, continuation));
} catch (InterruptedException interrupted) {
    throw sneakyThrow(interrupted);
}
                                                                                            // Decides whether the feature route is the
                                                                                            // configured home page. A route of "42" with
                                                                                            // homePageId 42 gives true. A route that is not a
                                                                                            // number throws NumberFormatException, caught below,
                                                                                            // and leaves false. A null feature or route together
                                                                                            // with a missing app config makes both sides null,
                                                                                            // which areEqual counts as equal, giving true.
                                                                                            boolean isHome = false;
                                                                                            try {
                                                                                                Feature feature = this.feature;
                                                                                                Integer routeId;
                                                                                                String route;
                                                                                                if (feature != null && (route = feature.getRoute()) != null) {
                                                                                                    // parseInt accepts an optional sign and decimal
                                                                                                    // digits only; spaces or letters throw.
                                                                                                    routeId = Integer.parseInt(route);
                                                                                                } else {
                                                                                                    routeId = null;
                                                                                                }
                                                                                                AppVersion appVersion = this.appVersion;
                                                                                                Integer homePageId;
                                                                                                AppVersion.AppConfig appConfig;
                                                                                                if (appVersion != null && (appConfig = appVersion.getAppConfig()) != null) {
                                                                                                    homePageId = appConfig.getHomePageId();
                                                                                                } else {
                                                                                                    homePageId = null;
                                                                                                }
                                                                                                // areEqual compares the boxed Integers with equals,
                                                                                                // so values above the small-integer cache still
                                                                                                // compare by value.
                                                                                                isHome = kotlin.jvm.internal.Intrinsics.areEqual(routeId, homePageId);
                                                                                            } catch (NumberFormatException unused) {
                                                                                            }
                                                                                            // Written after the try block, so a parse failure
                                                                                            // still leaves a defined false value.
                                                                                            this.isHomePage = isHome;
                                                                                            ToolbarScreenBinding toolbarScreenBinding = this.binding;
                                                                                            if (toolbarScreenBinding == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // The toolbar is the root view of the header's
                                                                                            // ToolbarBinding, reached through the card binding
                                                                                            // stored as dateView.
                                                                                            RTToolbarNew rtToolbar = ((ToolbarBinding) ((CardBinding) toolbarScreenBinding.dateView).iconView).rootView;
                                                                                            this.rtToolbar = rtToolbar;
                                                                                            if (rtToolbar == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rtToolbar");
                                                                                                throw null;
                                                                                            }
                                                                                            // The adapter receives this fragment along with the
                                                                                            // constant 14.
                                                                                            rtToolbar.setListener(new ToolbarListenerAdapter(14, this));
                                                                                            ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
                                                                                            if (toolbarScreenBinding2 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            CardBinding dateView = (CardBinding) toolbarScreenBinding2.dateView;
                                                                                            // Both header views come from the same card binding
                                                                                            // that was built from the toolbar view in
                                                                                            // onCreateView.
                                                                                            this.rewardStats = (RewardStatsItem) ((StatsItemBinding) dateView.titleView).root;
                                                                                            this.collapsibleToolbar = (CollapsibleToolbar) dateView.subtitleView;
                                                                                            AppVersion appVersion2 = this.appVersion;
                                                                                            String topBarTheme;
                                                                                            AppVersion.AppConfig appConfig2;
                                                                                            if (appVersion2 != null && (appConfig2 = appVersion2.getAppConfig()) != null) {
                                                                                                topBarTheme = appConfig2.topBarTheme;
                                                                                            } else {
                                                                                                topBarTheme = null;
                                                                                            }
                                                                                            // Only the exact, case-sensitive value "white" picks
                                                                                            // the light theme. Any other value, including null
                                                                                            // or a missing config, gives a primary-colored bar
                                                                                            // with white tint.
                                                                                            boolean white = kotlin.jvm.internal.Intrinsics.areEqual(topBarTheme, "white");
                                                                                            int barColor;
                                                                                            if (white) {
                                                                                                barColor = getResources().getColor(android.R.color.white);
                                                                                            } else {
                                                                                                // Color.parseColor throws IllegalArgumentException
                                                                                                // when the string is not a valid color, so
                                                                                                // AppRoutes.primaryColor must hold a parseable value
                                                                                                // such as "#RRGGBB".
                                                                                                barColor = Color.parseColor(AppRoutes.primaryColor);
                                                                                            }
                                                                                            int tintColor;
                                                                                            // The tint is the opposite of the bar: a color
                                                                                            // resource on a white bar, and white on a
                                                                                            // primary-colored bar, so icons and text stay
                                                                                            // readable.
                                                                                            if (white) {
                                                                                                tintColor = getResources().getColor(2131099655);
                                                                                            } else {
                                                                                                tintColor = getResources().getColor(android.R.color.white);
                                                                                            }
                                                                                            ToolbarScreenBinding toolbarScreenBinding3 = this.binding;
                                                                                            if (toolbarScreenBinding3 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((LinearLayout) ((DetailBinding2) ((CardBinding) toolbarScreenBinding3.dateView).detailLayout).headerView).setBackgroundColor(barColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
                                                                                            if (toolbarScreenBinding4 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((AppBarLayout) toolbarScreenBinding4.valueView).setBackgroundColor(barColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding5 = this.binding;
                                                                                            if (toolbarScreenBinding5 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ImageView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding5.dateView).detailLayout).iconView).setColorFilter(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding6 = this.binding;
                                                                                            if (toolbarScreenBinding6 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding6.dateView).detailLayout).firstView).setTextColor(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding7 = this.binding;
                                                                                            if (toolbarScreenBinding7 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((DetailBinding2) ((CardBinding) toolbarScreenBinding7.dateView).detailLayout).titleView.setTextColor(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding8 = this.binding;
                                                                                            if (toolbarScreenBinding8 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding8.dateView).detailLayout).footerText).setTextColor(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding9 = this.binding;
                                                                                            if (toolbarScreenBinding9 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ImageView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding9.dateView).detailLayout).rootView).setColorFilter(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding10 = this.binding;
                                                                                            if (toolbarScreenBinding10 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // ColorStateList.valueOf gives one color for every
                                                                                            // state, so the drawables keep the same tint when
                                                                                            // pressed.
                                                                                            TextViewCompat.setCompoundDrawableTintList((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding10.dateView).detailLayout).firstView, ColorStateList.valueOf(tintColor));
                                                                                            ToolbarScreenBinding toolbarScreenBinding11 = this.binding;
                                                                                            if (toolbarScreenBinding11 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding11.dateView).detailLayout).bodyView).setTextColor(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding12 = this.binding;
                                                                                            if (toolbarScreenBinding12 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding12.dateView).detailLayout).firstView).setOnClickListener(new NoOpClickListener(1));
                                                                                            ToolbarScreenBinding toolbarScreenBinding13 = this.binding;
                                                                                            if (toolbarScreenBinding13 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ImageView) toolbarScreenBinding13.badgeView).setColorFilter(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding14 = this.binding;
                                                                                            if (toolbarScreenBinding14 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((RecyclerView) toolbarScreenBinding14.closeView).setPadding(0, 0, 0, (int) getResources().getDimension(2131165272));
                                                                                            ToolbarScreenBinding toolbarScreenBinding15 = this.binding;
                                                                                            if (toolbarScreenBinding15 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ImageView) toolbarScreenBinding15.badgeView).setOnClickListener(new UpdateClickListener(this, 0));
                                                                                            ToolbarScreenBinding toolbarScreenBinding16 = this.binding;
                                                                                            if (toolbarScreenBinding16 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TabLayout) toolbarScreenBinding16.actionView).setTabTextColors(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                                                                                            ToolbarScreenBinding toolbarScreenBinding17 = this.binding;
                                                                                            if (toolbarScreenBinding17 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TabLayout) toolbarScreenBinding17.actionView).setSelectedTabIndicatorColor(Color.parseColor(AppRoutes.primaryColor));
                                                                                            ToolbarScreenBinding toolbarScreenBinding18 = this.binding;
                                                                                            if (toolbarScreenBinding18 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TabLayout) toolbarScreenBinding18.actionView).addOnTabSelectedListener(new TabSelectionHandler(1, this));
                                                                                            // The application context is used so the manager
                                                                                            // does not hold on to the activity.
                                                                                            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(requireActivity().getApplicationContext());
                                                                                            this.appUpdateManager = appUpdateManager;
                                                                                            // The listener is stored in the field at the same
                                                                                            // moment it is created, so onStart and onStop work
                                                                                            // on this exact instance.
                                                                                            AppUpdateStateListener installStateListener = this.installStateUpdatedListener = new AppUpdateStateListener(this);
                                                                                            if (appUpdateManager == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                                                                                                throw null;
                                                                                            }
                                                                                            // Registration and unregistration in this class
                                                                                            // synchronize on the manager, so they cannot
                                                                                            // interleave when called from different threads.
                                                                                            synchronized (appUpdateManager) {
                                                                                                appUpdateManager.registerListener(installStateListener);
                                                                                            }
                                                                                            AppUpdateManager appUpdateManager2 = this.appUpdateManager;
                                                                                            if (appUpdateManager2 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                                                                                                throw null;
                                                                                            }
                                                                                            // The update info arrives asynchronously. Only a
                                                                                            // success listener is attached, so a failed lookup
                                                                                            // passes through this code without effect.
                                                                                            Task<AppUpdateInfo> task = appUpdateManager2.getAppUpdateInfo();
                                                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "getAppUpdateInfo(...)");
                                                                                            ResultCallback updateInfoCallback = new ResultCallback(this, 10);
                                                                                            task.addOnSuccessListener(updateInfoCallback::invoke);
                                                                                            AppVersion appVersion3 = this.appVersion;
                                                                                            Defaults defaults;
                                                                                            Page page;
                                                                                            // The background comes from
                                                                                            // appVersion.defaults.page.background; a null at any
                                                                                            // step gives a null background.
                                                                                            Background background = (appVersion3 == null || (defaults = appVersion3.defaults) == null || (page = defaults.getPage()) == null) ? null : page.getBackground();
                                                                                            String backgroundColor;
                                                                                            // A null or empty color string falls back to a color
                                                                                            // resource; any other value goes to
                                                                                            // Color.parseColor, which throws if it is not a
                                                                                            // valid color.
                                                                                            int parseColor = ((background == null || (backgroundColor = background.getColor()) == null || backgroundColor.length() == 0) ? androidx.core.content.ContextCompat.getColor(requireContext(), 2131099657) : Color.parseColor(background.getColor()));
                                                                                            ToolbarScreenBinding toolbarScreenBinding19 = this.binding;
                                                                                            if (toolbarScreenBinding19 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((SwipeRefreshLayout) toolbarScreenBinding19.captionView).setBackgroundColor(parseColor);
                                                                                            Float widthRatio = background != null ? background.getWidthRatio() : null;
                                                                                            // Sizes the background image as a square at the
                                                                                            // width ratio times the screen width in pixels. For
                                                                                            // example, 0.5 on a 1080-pixel-wide screen gives
                                                                                            // 540, so the request is overridden to 540 by 540.
                                                                                            // Without a ratio, -1 is passed for both sides.
                                                                                            int imageSize = widthRatio != null ? (int) (widthRatio.floatValue() * getResources().getDisplayMetrics().widthPixels) : -1;
                                                                                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = Glide.with(this).asDrawable();
                                                                                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> imageRequest = requestBuilder.load(background != null ? background.getImage() : null).apply(new RequestOptions().override(imageSize, imageSize));
                                                                                            // The loaded drawable is delivered to a
                                                                                            // BackgroundImageTarget built with this fragment and
                                                                                            // 0.
                                                                                            imageRequest.into(new BackgroundImageTarget(this, 0));
                                                                                            ToolbarScreenBinding toolbarScreenBinding20 = this.binding;
                                                                                            if (toolbarScreenBinding20 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            FrameLayout root = (FrameLayout) toolbarScreenBinding20.root;
                                                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                            // The bound root FrameLayout is returned to the
                                                                                            // fragment manager as the fragment's view.
                                                                                            return root;
                                                                                        }
                                                                                        // From here outward, each else branch records which
                                                                                        // top-level view was missing before leaving the
                                                                                        // labelled block.
                                                                                        i = 2131363259;
                                                                                        break missingView;
                                                                                    }
                                                                                    i = 2131363254;
                                                                                    break missingView;
                                                                                }
                                                                                i = 2131363251;
                                                                                break missingView;
                                                                            }
                                                                            i = 2131363203;
                                                                            break missingView;
                                                                        }
                                                                        i = 2131363053;
                                                                        break missingView;
                                                                    }
                                                                    i = 2131362980;
                                                                    break missingView;
                                                                }
                                                            }
                                                        }
                                                        // Reached when one of the three header child views
                                                        // is missing; viewId holds the id last looked up.
                                                        throw new NullPointerException("Missing required view with ID: ".concat(toolbarView.getResources().getResourceName(viewId)));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any top-level lookup fails; i names the missing view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Forwards the selected store; nothing happens without a listener.
    @Override
    public final void onStoreSelected(StoreData storeData) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onStoreSelected(storeData);
        }
    }

    // Stops and then releases the adapter's player when the view goes away. Detaching the adapter
    // means the RecyclerView no longer holds it. mAdapter itself stays set, and onViewCreated
    // replaces it when a new view is built.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter;
        if (discountsFeedAdapter != null) {
            // The player may be null when no video has been set up; each step checks it
            // separately.
            ExoPlayer player = discountsFeedAdapter.imageLoader;
            if (player != null) {
                player.stop();
            }
            DiscountsFeedAdapter discountsFeedAdapter2 = this.mAdapter;
            if (discountsFeedAdapter2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            ExoPlayer player2 = discountsFeedAdapter2.imageLoader;
            if (player2 != null) {
                player2.release();
            }
        }
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        if (toolbarScreenBinding != null) {
            ((RecyclerView) toolbarScreenBinding.closeView).setAdapter(null);
        }
    }

    // Forwards the save toggle together with its new state.
    @Override
    public final void onFeedItemSaved(DiscountsFeedResponse.FeedItem feedItem, boolean saved) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeedItemSaved(feedItem, saved);
        }
    }

    // Forwards the preview tap.
    @Override
    public final void onPreviewClick(DiscountsFeedResponse.Preview preview) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onPreviewClick(preview);
        }
    }

    // Disabling the callback first lets the next back press go to the dispatcher's other handlers
    // instead of being swallowed here, before the listener opens the feature. Throws if
    // onViewCreated has not run.
    @Override
    public final void onFeatureSelected(Feature feature) {
        OnBackPressedCallback callback = this.backPressedCallback;
        if (callback == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
            throw null;
        }
        callback.setEnabled(false);
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeatureSelected(feature);
        }
    }

    // Disables back handling while the fragment is not in front, and pauses rather than releases
    // the player so it can resume. Throws if backPressedCallback or mAdapter is still null.
    @Override
    public final void onPause() {
        super.onPause();
        OnBackPressedCallback callback = this.backPressedCallback;
        if (callback == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
            throw null;
        }
        callback.setEnabled(false);
        DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter;
        if (discountsFeedAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        ExoPlayer player = discountsFeedAdapter.imageLoader;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    // Forwards the details request.
    @Override
    public final void onFeedItemDetails(DiscountsFeedResponse.FeedItem feedItem) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeedItemDetails(feedItem);
        }
    }

    // Does nothing until onViewCreated has made the adapter. After that, each resume asks for a
    // fresh feed load, unless one is running, then updates the navigator's toolbar with
    // ScreenState.None and a title string, and resumes video playback.
    @Override
    public final void onResume() {
        super.onResume();
        if (this.mAdapter != null) {
            loadFeature(this.feature, null);
            WebViewListener webViewListener = this.navigator;
            if (webViewListener != null) {
                ScreenState screenState = ScreenState.None;
                String string = getString(2132017855);
                ((ToolbarUpdater) webViewListener).updateToolbar(screenState, string);
            }
            DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter;
            if (discountsFeedAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            ExoPlayer player = discountsFeedAdapter.imageLoader;
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        }
    }

    // Like onFeatureSelected, turns off back-press interception before the listener opens store
    // details, and throws if the callback has not been created.
    @Override
    public final void onStoreDetails(StoreDetails storeDetails) {
        OnBackPressedCallback callback = this.backPressedCallback;
        if (callback == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
            throw null;
        }
        callback.setEnabled(false);
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onStoreDetails(storeDetails);
        }
    }

    // Forwards an item action along with its action string.
    @Override
    public final void onFeedItemAction(DiscountsFeedResponse.FeedItem feedItem, String str) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeedItemAction(feedItem, str);
        }
    }

    // On start the install listener is registered again after a stop; it is removed first so it
    // is never held twice.
    @Override
    public final void onStart() {
        super.onStart();
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        AppUpdateStateListener installStateListener = this.installStateUpdatedListener;
        // Both are set in onCreateView; the null check lets this run even when they are not.
        if (appUpdateManager != null && installStateListener != null) {
            synchronized (appUpdateManager) {
                appUpdateManager.unregisterListener(installStateListener);
                appUpdateManager.registerListener(installStateListener);
            }
        }
    }

    // Drops the install-state listener while the fragment is stopped and pauses playback.
    // unregisterInstallListener throws if the update manager or listener is null, and the player
    // step throws if mAdapter is null.
    @Override
    public final void onStop() {
        super.onStop();
        unregisterInstallListener();
        DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter;
        if (discountsFeedAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        ExoPlayer player = discountsFeedAdapter.imageLoader;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    // Builds the list and wires the view model, in this order: grid layout, adapter, decoration
    // and refresh setup, the LiveData observers, then the back callback. binding must already be
    // set, and locationManager and rtService must be non-null, or this throws.
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The grid has 6 spans; FeedSpanSizeLookup decides how many of them each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 6);
        gridLayoutManager.setSpanSizeLookup(new FeedSpanSizeLookup(this));
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        if (toolbarScreenBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) toolbarScreenBinding.closeView).setLayoutManager(gridLayoutManager);
        DiscountFeedFragment self = this.self;
        LocationManager locationManager = this.locationManager;
        if (locationManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            throw null;
        }
        NotificationRegistrar rtService = this.rtService;
        if (rtService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        Feature feature = this.feature;
        String route = feature != null ? feature.getRoute() : null;
        NavigationActionHandler onDiscountsActionListener = this.activity;
        // A new adapter is created on each call and kept in mAdapter, replacing any adapter from
        // an earlier view.
        DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter = new DiscountsFeedAdapter(onDiscountsActionListener, self, locationManager, rtService, false, route, null, 64);
        ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
        if (toolbarScreenBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) toolbarScreenBinding2.closeView).setAdapter(discountsFeedAdapter);
        ToolbarScreenBinding toolbarScreenBinding3 = this.binding;
        if (toolbarScreenBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) toolbarScreenBinding3.closeView).setItemAnimator(null);
        DiscountsFeedAdapter discountsFeedAdapter2 = this.mAdapter;
        if (discountsFeedAdapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Span index caching is turned on below, so cached positions must be cleared when the data
        // changes. Only onChanged clears the cache here, which covers notifyDataSetChanged;
        // inserts and removals do not reach this observer method.
        RecyclerView.AdapterDataObserver layoutObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                gridLayoutManager.getSpanSizeLookup().invalidateSpanIndexCache();
            }
        };
        discountsFeedAdapter2.registerAdapterDataObserver(layoutObserver);
        int horizontalSpace = (int) getResources().getDimension(2131166178);
        int verticalSpace = (int) getResources().getDimension(2131166177);
        // Caching span indexes saves recomputing each item's position, and is why the observer
        // above is needed.
        gridLayoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
        ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
        if (toolbarScreenBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The FeedScrollListener is added as an item decoration with the layout manager and the
        // two spacing sizes.
        FeedScrollListener feedScrollListener = new FeedScrollListener(gridLayoutManager, this, horizontalSpace, verticalSpace);
        ((RecyclerView) toolbarScreenBinding4.closeView).addItemDecoration(feedScrollListener);
        ToolbarScreenBinding toolbarScreenBinding5 = this.binding;
        if (toolbarScreenBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SwipeRefreshLayout) toolbarScreenBinding5.captionView).setOnRefreshListener(this);
        ToolbarScreenBinding toolbarScreenBinding6 = this.binding;
        if (toolbarScreenBinding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A single color means the refresh spinner does not cycle through colors.
        int[] colorArr = {Color.parseColor(AppRoutes.primaryColor)};
        ((SwipeRefreshLayout) toolbarScreenBinding6.captionView).setColorSchemeColors(colorArr);
        // Pages other than the home page show the loading animation 16 dp lower, from a bundled
        // animation resource, scaled to fit.
        if (!this.isHomePage) {
            ToolbarScreenBinding toolbarScreenBinding7 = this.binding;
            if (toolbarScreenBinding7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int topPadding = (int) DensityUtils.dpToPx(16, requireContext());
            ((LottieAnimationView) toolbarScreenBinding7.iconView).setPadding(0, topPadding, 0, 0);
            ToolbarScreenBinding toolbarScreenBinding8 = this.binding;
            if (toolbarScreenBinding8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) toolbarScreenBinding8.iconView).setAnimation(2131951624);
            ToolbarScreenBinding toolbarScreenBinding9 = this.binding;
            if (toolbarScreenBinding9 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) toolbarScreenBinding9.iconView).setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // One BooleanRef is shared by the two DiscountsScreenUpdater observers on dataHash and
        // event4, so a flag set by one callback can be read by the other.
        kotlin.jvm.internal.Ref.BooleanRef backState = new kotlin.jvm.internal.Ref.BooleanRef();
        androidx.lifecycle.LiveData dataHash = getViewModel().dataHash;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DiscountsScreenUpdater feedFragment = new DiscountsScreenUpdater(this, backState, 0);
        // Observers are bound to the view's lifecycle owner, so they are removed when the view is
        // destroyed and do not pile up when the view is rebuilt.
        dataHash.observe(viewLifecycleOwner, new FunctionObserverAdapter(3, feedFragment));
        // Each observer below wraps a ResultCallback built with this fragment and a different
        // integer, adapted to an Observer through FunctionObserverAdapter.
        getViewModel().settings.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(3, new ResultCallback(this, 0)));
        DiscountFeedViewModel viewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner_2 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment = new ResultCallback(this, 2);
        viewModel.event8.observe(viewLifecycleOwner_2, new FunctionObserverAdapter(3, discountsFeedFragment));
        // The feed items LiveData is observed here.
        getViewModel().feedItems.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(3, new ResultCallback(this, 3)));
        DiscountFeedViewModel viewModel2 = getViewModel();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_2 = new ResultCallback(this, 4);
        viewModel2.event7.observe(viewLifecycleOwner2, new FunctionObserverAdapter(3, discountsFeedFragment_2));
        DiscountFeedViewModel viewModel3 = getViewModel();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_3 = new ResultCallback(this, 5);
        viewModel3.event5.observe(viewLifecycleOwner3, new FunctionObserverAdapter(3, discountsFeedFragment_3));
        DiscountFeedViewModel viewModel4 = getViewModel();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_4 = new ResultCallback(this, 6);
        viewModel4.event16.observe(viewLifecycleOwner4, new FunctionObserverAdapter(3, discountsFeedFragment_4));
        DiscountFeedViewModel viewModel5 = getViewModel();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        DiscountsScreenUpdater feedFragment_2 = new DiscountsScreenUpdater(this, backState, 1);
        viewModel5.event4.observe(viewLifecycleOwner5, new FunctionObserverAdapter(3, feedFragment_2));
        DiscountFeedViewModel viewModel6 = getViewModel();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_5 = new ResultCallback(this, 8);
        viewModel6.event3.observe(viewLifecycleOwner6, new FunctionObserverAdapter(3, discountsFeedFragment_5));
        DiscountFeedViewModel viewModel7 = getViewModel();
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_6 = new ResultCallback(this, 9);
        viewModel7.event2.observe(viewLifecycleOwner7, new FunctionObserverAdapter(3, discountsFeedFragment_6));
        DiscountFeedViewModel viewModel8 = getViewModel();
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_7 = new ResultCallback(this, 7);
        // Changes to the loading flag that loadFeature checks are observed here as well.
        viewModel8.loading.observe(viewLifecycleOwner8, new FunctionObserverAdapter(3, discountsFeedFragment_7));
        DiscountFeedViewModel viewModel9 = getViewModel();
        LifecycleOwner viewLifecycleOwner9 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_8 = new ResultCallback(this, 11);
        viewModel9.event1.observe(viewLifecycleOwner9, new FunctionObserverAdapter(3, discountsFeedFragment_8));
        DiscountFeedViewModel viewModel10 = getViewModel();
        LifecycleOwner viewLifecycleOwner10 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_9 = new ResultCallback(this, 12);
        viewModel10.event9.observe(viewLifecycleOwner10, new FunctionObserverAdapter(3, discountsFeedFragment_9));
        ToolbarScreenBinding toolbarScreenBinding10 = this.binding;
        if (toolbarScreenBinding10 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding10.dateView).detailLayout).firstView).setOnClickListener(new UpdateClickListener(this, 2));
        DiscountFeedViewModel viewModel11 = getViewModel();
        LifecycleOwner viewLifecycleOwner11 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_10 = new ResultCallback(this, 13);
        viewModel11.event10.observe(viewLifecycleOwner11, new FunctionObserverAdapter(3, discountsFeedFragment_10));
        DiscountFeedViewModel viewModel12 = getViewModel();
        LifecycleOwner viewLifecycleOwner12 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_11 = new ResultCallback(this, 14);
        viewModel12.event11.observe(viewLifecycleOwner12, new FunctionObserverAdapter(3, discountsFeedFragment_11));
        DiscountFeedViewModel viewModel13 = getViewModel();
        LifecycleOwner viewLifecycleOwner13 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_12 = new ResultCallback(this, 15);
        viewModel13.event6.observe(viewLifecycleOwner13, new FunctionObserverAdapter(3, discountsFeedFragment_12));
        DiscountFeedViewModel viewModel14 = getViewModel();
        LifecycleOwner viewLifecycleOwner14 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_13 = new ResultCallback(this, 16);
        viewModel14.event12.observe(viewLifecycleOwner14, new FunctionObserverAdapter(3, discountsFeedFragment_13));
        DiscountFeedViewModel viewModel15 = getViewModel();
        LifecycleOwner viewLifecycleOwner15 = getViewLifecycleOwner();
        ResultCallback discountsFeedFragment_14 = new ResultCallback(this, 17);
        viewModel15.event13.observe(viewLifecycleOwner15, new FunctionObserverAdapter(3, discountsFeedFragment_14));
        // A Play review manager is created here and handed to the ActionHandler that observes
        // event14.
        ReviewManager actionBarController = ReviewManagerFactory.create(requireContext());
        DiscountFeedViewModel viewModel16 = getViewModel();
        LifecycleOwner viewLifecycleOwner16 = getViewLifecycleOwner();
        ActionHandler fragment = new ActionHandler(actionBarController, 9, this);
        viewModel16.event14.observe(viewLifecycleOwner16, new FunctionObserverAdapter(3, fragment));
        getViewModel().event15.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(3, new ResultCallback(this, 1)));
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner17 = getViewLifecycleOwner();
        // Throws at once if the activity returns no dispatcher.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBackPressedDispatcher, "<this>");
        // The callback starts disabled and is tied to the view's lifecycle. Methods that use
        // backPressedCallback throw if they run before this assignment.
        // While enabled (the layout removed the back button) back presses are consumed and ignored.
        OnBackPressedCallback callback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
            }
        };
        // Registering with the view's lifecycle owner removes the callback from the dispatcher
        // automatically when the view is destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner17, callback);
        this.backPressedCallback = callback;
    }

    // Forwards the retry request to the listener; the fragment itself starts no reload here.
    @Override
    public final void onRetry() {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onRetry();
        }
    }

    // Forwards the player view, the player and whether it is active.
    @Override
    public final void onVideoStateChanged(PlayerView playerView, ExoPlayer player, boolean active) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onVideoStateChanged(playerView, player, active);
        }
    }

    // Forwards the carousel tap.
    @Override
    public final void onCarouselClick(DiscountsFeedResponse.CarouselInfo carouselInfo) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onCarouselClick(carouselInfo);
        }
    }

    // Removes the install-state listener from the update manager. Throws if onCreateView has not
    // created the manager and listener. Called from onStop, and paired with the new registration
    // in onStart.
    public final void unregisterInstallListener() {
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
        AppUpdateStateListener installStateListener = this.installStateUpdatedListener;
        if (installStateListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("installStateUpdatedListener");
            throw null;
        }
        synchronized (appUpdateManager) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    // Forwards the end-of-list signal; no further page is requested here.
    @Override
    public final void onListEnd() {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onListEnd();
        }
    }

    // Same rule as onFeatureSelected: back-press interception is turned off before the listener
    // handles the route, and the method throws if the callback was never created, before
    // forwarding anything.
    @Override
    public final void onRouteClick(RouteInfo routeInfo) {
        OnBackPressedCallback callback = this.backPressedCallback;
        if (callback != null) {
            callback.setEnabled(false);
            FeedActionListener feedActionListener = this.listener;
            if (feedActionListener != null) {
                feedActionListener.onRouteClick(routeInfo);
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
        throw null;
    }

    // Forwards the share request.
    @Override
    public final void onFeedItemShare(DiscountsFeedResponse.FeedItem feedItem) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeedItemShare(feedItem);
        }
    }

    // Reloads the current feature unless updates are blocked; with no feature, or a feature that
    // is not a PAGE, loadFeature does nothing.
    @Override
    public final void onReload() {
        if (this.isUpdateBlocked) {
            return;
        }
        loadFeature(this.feature, null);
    }

    // Only type must be non-null; the listener, navigator, activity and feature may all be null.
    // The base class receives 15.
    public DiscountFeedFragment(FeedActionListener feedActionListener, WebViewListener webViewListener, NavigationActionHandler activity, Feature feature, Priority type) {
        super(15);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "screen_type");
        this.listener = feedActionListener;
        this.navigator = webViewListener;
        this.activity = activity;
        this.screenType = type;
        kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DiscountFeedViewModel.class);
        // The store, factory and creation extras are passed as method references, so they are not
        // read until the view model is first requested.
        this.viewModelDelegate = new androidx.lifecycle.ViewModelLazy(viewModelClass, this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        this.self = this;
        this.feature = feature;
        this.items = new ArrayList();
        RequestContract paymentContract = new RequestContract();
        // Registering here, during construction, meets the rule that result launchers be
        // registered before the fragment is created.
        this.paymentLauncher = registerForActivityResult(paymentContract, new MultiResultCallback(4, this));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is never checked and the original Throwable itself
        // propagates. The declared return type only lets callers write throw sneakyThrow(e), so
        // the compiler treats that branch as ended.
        throw (T) thrown;
    }
}
