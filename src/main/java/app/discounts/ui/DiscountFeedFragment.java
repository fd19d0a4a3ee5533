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
import androidx.lifecycle.X_2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actionbar.ActionBarController;
import app.bridge.ActionBarBinder;
import app.bridge.BaseInjectFragment;
import app.bridge.FunctionObserverAdapter;
import app.bridge.PaymentResultHandler;
import app.bridge.TabSelectionHandler;
import app.bugs.ToolbarListenerAdapter;
import app.click.NoOpClickListener;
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
import app.wrapper.PaymentOptionsBuilder;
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

import e4.P_2;
import e4.g0_2;

import j$.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import org.json.JSONObject;

import app.util.T6_2;
import app.util.b0_2;
import androidx.viewbinding.ViewBindings;
import app.util.e0_2;

import app.clips.ui2.F4_2;

import z2.h0_2;

@SuppressLint({"RestrictedApi"})
public final class DiscountFeedFragment extends BaseInjectFragment implements h4.i_2, FeedActionListener {
    public z7.d_2 appUpdateManager;
    public V3.t_2 backPressedCallback;
    public NotificationRegistrar rtService;
    public AppDataStore appDataStore;
    public ToolbarScreenBinding binding;
    public DiscountsFeedAdapter mAdapter;
    public final M9.b_2 viewModelDelegate;
    public final FeedActionListener listener;
    public final WebViewListener navigator;
    public final NavigationActionHandler activity;
    public final Priority screenType;
    public RTToolbarNew rtToolbar;
    public AppVersion appVersion;
    public CollapsibleToolbar collapsibleToolbar;
    public RewardStatsItem rewardStats;
    public boolean isRefreshing;
    public boolean isResumed;
    public boolean isStarted;
    public boolean isPaused;
    public Feature feature;
    public InstallStateListener installStateUpdatedListener;
    public LocationManager locationManager;
    public boolean isHomePage;
    public String pendingActionRoute;
    public boolean isUpdateBlocked;
    public final DiscountFeedFragment self;
    public final ArrayList items;
    public final z2.s_2 paymentLauncher;

    public DiscountFeedFragment() {
        this(null, null, null, null, Priority.PRIMARY);
    }

    // Replaces a feed item that has the same id. When animate is true and the item has an
    // animation, the toolbar animation plays first. Throws if called before the adapter is created
    // in Z0.
    public final void updateFeedItem(DiscountsFeedResponse.FeedItem feedItem, boolean animate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        DiscountsFeedResponse.Animation animation = feedItem.discountData.animation;
        if (animation != null && animate) {
            playAnimation(animation);
        }
        e4.H_2 discountsFeedAdapter = this.mAdapter;
        if (discountsFeedAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The adapter's current list is copied first so the replacement works on a separate list
        // and is then submitted whole with m(); editing the live list in place would leave nothing
        // for the adapter to compare against.
        Collection currentItems = (Collection) discountsFeedAdapter.d.f;
        ArrayList updatedItems = new ArrayList(currentItems);
        ListIterator iterator = updatedItems.listIterator();
        // Only the first item whose id equals feedItem.id is replaced. If no id matches, the
        // unchanged copy is still submitted and d() still runs, so a missing item never throws.
        while (iterator.hasNext()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((DiscountsFeedResponse.FeedItem) iterator.next()).id, feedItem.id)) {
                iterator.set(feedItem);
                e4.H_2 discountsFeedAdapter2 = this.mAdapter;
                if (discountsFeedAdapter2 != null) {
                    discountsFeedAdapter2.m(updatedItems);
                    P_2 discountsFeedAdapter3 = this.mAdapter;
                    if (discountsFeedAdapter3 != null) {
                        discountsFeedAdapter3.d();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
        e4.H_2 discountsFeedAdapter22 = this.mAdapter;
        if (discountsFeedAdapter22 != null) {
            discountsFeedAdapter22.m(updatedItems);
            P_2 discountsFeedAdapter32 = this.mAdapter;
            if (discountsFeedAdapter32 != null) {
                discountsFeedAdapter32.d();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public final DiscountFeedViewModel getViewModel() {
        return (DiscountFeedViewModel) this.viewModelDelegate.getValue();
    }

    // Starts a sub-route feed load for the feature. actionRoute is passed through to the loader so
    // it can act on it once the load finishes.
    public final void loadFeature(Feature feature, String actionRoute) {
        String routeType;
        RouteType type;
        if (feature != null && (routeType = feature.getRouteType()) != null) {
            type = RouteTypeCompanion.fromRouteType(routeType);
        } else {
            type = null;
        }
        // Only sub-route features trigger a load. Any other route type, a null feature and a null
        // route type all do nothing.
        if (type == RouteType.SubRoutes) {
            Object loading = getViewModel().loading.d();
            Boolean loadingFlag = Boolean.TRUE;
            // The loading flag acts as a guard against starting a second load while one is
            // running. Only Boolean.TRUE blocks the load; a null or false value lets it go ahead.
            if (kotlin.jvm.internal.Intrinsics.areEqual(loading, loadingFlag)) {
                return;
            }
            DiscountFeedViewModel viewModel = getViewModel();
            String route = feature.getRoute();
            // Loading is set to true on the calling thread before the coroutine is launched, so a
            // second call made right after this one sees the flag and returns.
            viewModel.loadFeed(route, actionRoute);
        }
    }

    // Shows the toolbar's menu animation view, loads it from the animation's URL and starts it. A
    // listener is attached so the fragment can react when the animation ends.
    public final void playAnimation(DiscountsFeedResponse.Animation animation) {
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        if (toolbarScreenBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) toolbarScreenBinding.menuView).setVisibility(0);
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
        ((LottieAnimationView) toolbarScreenBinding3.menuView).e();
        ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
        if (toolbarScreenBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A new listener is added on every call and nothing here removes it, so repeated plays
        // stack listeners on the same view.
        AnimationEndListener animationEndListener = new AnimationEndListener(this);
        ((LottieAnimationView) toolbarScreenBinding4.menuView).h.b.addListener(animationEndListener);
    }

    // Builds a Google Pay payment data request for the payment's gateway and merchant id and
    // launches it. The result is delivered to paymentLauncher.
    public final void requestPayment(Payment payment) {
        try {
            Optional optional = GooglePayRequests.createPaymentDataRequest(
                    Ej.a_2.f(payment.getAmount() * GooglePayRequests.amountMultiplier.longValue()));
            // An empty Optional means no request could be built, so the method returns quietly
            // without starting a payment.
            if (!optional.isPresent()) {
                return;
            }
            Object request = optional.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(request, "get(...)");
            JSONObject paymentDataRequest = (JSONObject) request;
            // The request must contain at least one allowed payment method whose tokenization
            // specification has a parameters object. Otherwise org.json throws JSONException,
            // which the catch block rethrows.
            JSONObject tokenizationSpec = paymentDataRequest.getJSONArray("allowedPaymentMethods").getJSONObject(0).getJSONObject("tokenizationSpecification").getJSONObject("parameters");
            tokenizationSpec.put("gateway", payment.getGateway());
            tokenizationSpec.put("gatewayMerchantId", payment.getGatewayMerchantId());
            String jsonPaymentDataRequest = paymentDataRequest.toString();
            N6.i_2 builder = new N6.i_2();
            builder.D = true;
            e6.A_2.k(jsonPaymentDataRequest, "paymentDataRequestJson cannot be null!");
            builder.E = jsonPaymentDataRequest;
            // The action route is stored before the payment sheet opens so the result handler can
            // use it once the payment returns.
            this.pendingActionRoute = payment.getActionRoute();
            i.i_2 activity = e1();
            PaymentOptionsBuilder paymentOptionsBuilder = new PaymentOptionsBuilder(1);
            paymentOptionsBuilder.environment = 1;
            N6.o_2 options = new N6.o_2(paymentOptionsBuilder);
            c6.f_2 apiSettings = c6.f_2.b;
            p0.t_2 walletApi = N6.p_2.a;
            M6.p_2 paymentDataTask = new N6.l_2(activity, activity, walletApi, options, apiSettings).d(builder);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(paymentDataTask, "loadPaymentData(...)");
            z2.s_2 task = this.paymentLauncher;
            paymentDataTask.h(new com.instabug.bug.h_2(24, task));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Delegates to onReload, so the isUpdateBlocked guard applies here as well.
    @Override
    public final void A() {
        onReload();
    }

    @Override
    public final void onActionRoute(String actionRoute) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionRoute, "actionRoute");
        getViewModel().openActionRoute(actionRoute);
    }

    @Override
    public final void onDismiss() {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onDismiss();
        }
    }

    @Override
    public final void onFeedItemClick(DiscountsFeedResponse.FeedItem feedItem, String str) {
        // The feature load runs with the clicked item's action route before the outer listener is
        // told about the click.
        loadFeature(this.feature, str);
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeedItemClick(feedItem, str);
        }
    }

    // Binds the layout's views; a missing one is reported by its resource name.
    @Override
    public final View M0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Every lookup below sets i, or viewId for views nested in the toolbar, before looking the
        // view up. This lets the NullPointerException at the end report the resource name of the
        // first view that is missing.
        View inflate = inflater.inflate(2131558495, container, false);
        int i = 2131361915;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131361915);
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
                                // The coordinator and player views are only checked for presence
                                // and are not kept in the binding.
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
                                                if ((PlayerView) ViewBindings.findChildViewById(inflate, 2131362367) != null) {
                                                    i = 2131362881;
                                                    View toolbarView = ViewBindings.findChildViewById(inflate, 2131362881);
                                                    if (toolbarView != null) {
                                                        int viewId = 2131362728;
                                                        View statsView = ViewBindings.findChildViewById(toolbarView, 2131362728);
                                                        if (statsView != null) {
                                                            StatsItemBinding statsItemBinding = StatsItemBinding.bind(statsView);
                                                            CollapsibleToolbar collapsibleToolbar2 = (CollapsibleToolbar) toolbarView;
                                                            viewId = 2131363119;
                                                            View locationView = ViewBindings.findChildViewById(toolbarView, 2131363119);
                                                            if (locationView != null) {
                                                                DetailBinding2 detailBinding2 = DetailBinding2.bind(locationView);
                                                                viewId = 2131363346;
                                                                View balanceView = ViewBindings.findChildViewById(toolbarView, 2131363346);
                                                                if (balanceView != null) {
                                                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(balanceView);
                                                                    CardBinding cardBinding = new CardBinding(collapsibleToolbar2, statsItemBinding, collapsibleToolbar2, detailBinding2, toolbarBinding, 8);
                                                                    // Like the coordinator, this view only has to exist.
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
                                                                                            this.binding = new ToolbarScreenBinding((FrameLayout) inflate, animationView, appBarLayout, backgroundImage, retryButton, frameLayout, filterButton, videoContainer, loadingAnimation, cardBinding, recyclerView, linearLayout, swipeRefreshLayout, tabLayout, frameLayout2);
                                                                                            DiscountFeedFragment$onCreateView$1 loadAppVersion = new DiscountFeedFragment$onCreateView$1(this, null);
                                                                                            // The app version is loaded with a blocking call on
                                                                                            // the calling thread, so view creation waits until
                                                                                            // that call returns.
                                                                                            this.appVersion = (AppVersion) Mj.A_2.v(rj.j.a, loadAppVersion);
                                                                                            boolean isHome = false;
                                                                                            // The screen counts as the home page only when the
                                                                                            // feature's route parses as an integer equal to the
                                                                                            // configured home page id. A route that is not
                                                                                            // numeric leaves isHome false. When both the route
                                                                                            // and the home page id are null, the comparison is
                                                                                            // true.
                                                                                            try {
                                                                                                Feature feature = this.feature;
                                                                                                Integer routeId;
                                                                                                String route;
                                                                                                if (feature != null && (route = feature.getRoute()) != null) {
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
                                                                                                isHome = kotlin.jvm.internal.Intrinsics.areEqual(routeId, homePageId);
                                                                                            } catch (NumberFormatException unused) {
                                                                                            }
                                                                                            this.isHomePage = isHome;
                                                                                            ToolbarScreenBinding toolbarScreenBinding = this.binding;
                                                                                            if (toolbarScreenBinding == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            RTToolbarNew rtToolbar = ((ToolbarBinding) ((CardBinding) toolbarScreenBinding.dateView).toolbarBinding).rootView;
                                                                                            this.rtToolbar = rtToolbar;
                                                                                            if (rtToolbar == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rtToolbar");
                                                                                                throw null;
                                                                                            }
                                                                                            rtToolbar.setListener(new ToolbarListenerAdapter(14, this));
                                                                                            ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
                                                                                            if (toolbarScreenBinding2 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            CardBinding dateView = (CardBinding) toolbarScreenBinding2.dateView;
                                                                                            this.rewardStats = (RewardStatsItem) ((StatsItemBinding) dateView.statsBinding).statsItem;
                                                                                            this.collapsibleToolbar = (CollapsibleToolbar) dateView.toolbar;
                                                                                            AppVersion appVersion2 = this.appVersion;
                                                                                            String topBarTheme;
                                                                                            AppVersion.AppConfig appConfig2;
                                                                                            if (appVersion2 != null && (appConfig2 = appVersion2.getAppConfig()) != null) {
                                                                                                topBarTheme = appConfig2.topBarTheme;
                                                                                            } else {
                                                                                                topBarTheme = null;
                                                                                            }
                                                                                            // With the white top-bar theme the bar is white and
                                                                                            // uses a dark tint. Any other theme, including a
                                                                                            // missing config, uses the primary color with a
                                                                                            // white tint.
                                                                                            boolean white = kotlin.jvm.internal.Intrinsics.areEqual(topBarTheme, "white");
                                                                                            int barColor;
                                                                                            if (white) {
                                                                                                barColor = w0().getColor(android.R.color.white);
                                                                                            } else {
                                                                                                barColor = Color.parseColor(AppRoutes.primaryColor);
                                                                                            }
                                                                                            int tintColor;
                                                                                            if (white) {
                                                                                                tintColor = w0().getColor(2131099655);
                                                                                            } else {
                                                                                                tintColor = w0().getColor(android.R.color.white);
                                                                                            }
                                                                                            ToolbarScreenBinding toolbarScreenBinding3 = this.binding;
                                                                                            if (toolbarScreenBinding3 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((LinearLayout) ((DetailBinding2) ((CardBinding) toolbarScreenBinding3.dateView).detailBinding).container).setBackgroundColor(barColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
                                                                                            if (toolbarScreenBinding4 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((AppBarLayout) toolbarScreenBinding4.appBarLayout).setBackgroundColor(barColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding5 = this.binding;
                                                                                            if (toolbarScreenBinding5 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ImageView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding5.dateView).detailBinding).iconView).setColorFilter(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding6 = this.binding;
                                                                                            if (toolbarScreenBinding6 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding6.dateView).detailBinding).locationText).setTextColor(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding7 = this.binding;
                                                                                            if (toolbarScreenBinding7 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((DetailBinding2) ((CardBinding) toolbarScreenBinding7.dateView).detailBinding).titleText.setTextColor(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding8 = this.binding;
                                                                                            if (toolbarScreenBinding8 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding8.dateView).detailBinding).subtitleText).setTextColor(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding9 = this.binding;
                                                                                            if (toolbarScreenBinding9 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ImageView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding9.dateView).detailBinding).arrowView).setColorFilter(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding10 = this.binding;
                                                                                            if (toolbarScreenBinding10 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            F4_2.b((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding10.dateView).detailBinding).locationText, ColorStateList.valueOf(tintColor));
                                                                                            ToolbarScreenBinding toolbarScreenBinding11 = this.binding;
                                                                                            if (toolbarScreenBinding11 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding11.dateView).detailBinding).valueText).setTextColor(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding12 = this.binding;
                                                                                            if (toolbarScreenBinding12 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding12.dateView).detailBinding).locationText).setOnClickListener(new NoOpClickListener(1));
                                                                                            ToolbarScreenBinding toolbarScreenBinding13 = this.binding;
                                                                                            if (toolbarScreenBinding13 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ImageView) toolbarScreenBinding13.heroImage).setColorFilter(tintColor);
                                                                                            ToolbarScreenBinding toolbarScreenBinding14 = this.binding;
                                                                                            if (toolbarScreenBinding14 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((RecyclerView) toolbarScreenBinding14.listView).setPadding(0, 0, 0, (int) w0().getDimension(2131165272));
                                                                                            ToolbarScreenBinding toolbarScreenBinding15 = this.binding;
                                                                                            if (toolbarScreenBinding15 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ImageView) toolbarScreenBinding15.heroImage).setOnClickListener(new DiscountsClickHandler(this, 0));
                                                                                            ToolbarScreenBinding toolbarScreenBinding16 = this.binding;
                                                                                            if (toolbarScreenBinding16 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TabLayout) toolbarScreenBinding16.tabLayout).setTabTextColors(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                                                                                            ToolbarScreenBinding toolbarScreenBinding17 = this.binding;
                                                                                            if (toolbarScreenBinding17 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TabLayout) toolbarScreenBinding17.tabLayout).setSelectedTabIndicatorColor(Color.parseColor(AppRoutes.primaryColor));
                                                                                            ToolbarScreenBinding toolbarScreenBinding18 = this.binding;
                                                                                            if (toolbarScreenBinding18 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((TabLayout) toolbarScreenBinding18.tabLayout).a(new TabSelectionHandler(1, this));
                                                                                            // The install listener is registered here in view
                                                                                            // creation and removed in Y0. The lock on the
                                                                                            // manager is taken for both registration and
                                                                                            // removal.
                                                                                            z7.d_2 appUpdateManager = T6_2.a(e1().getApplicationContext());
                                                                                            this.appUpdateManager = appUpdateManager;
                                                                                            InstallStateListener installStateListener = this.installStateUpdatedListener = new InstallStateListener(this);
                                                                                            if (appUpdateManager == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                                                                                                throw null;
                                                                                            }
                                                                                            synchronized (appUpdateManager) {
                                                                                                appUpdateManager.b.a(installStateListener);
                                                                                            }
                                                                                            z7.d_2 appUpdateManager2 = this.appUpdateManager;
                                                                                            if (appUpdateManager2 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                                                                                                throw null;
                                                                                            }
                                                                                            M6.p_2 task = appUpdateManager2.a();
                                                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "getAppUpdateInfo(...)");
                                                                                            ResultCallback updateInfoCallback = new ResultCallback(this, 10);
                                                                                            task.b(M6.j.a, new com.instabug.bug.h_2(22, updateInfoCallback));
                                                                                            AppVersion appVersion3 = this.appVersion;
                                                                                            Defaults defaults;
                                                                                            Page page;
                                                                                            // Any missing link in the chain from version to
                                                                                            // defaults to page to background leaves the
                                                                                            // background null.
                                                                                            Background background = (appVersion3 == null || (defaults = appVersion3.defaults) == null || (page = defaults.getPage()) == null) ? null : page.getBackground();
                                                                                            String backgroundColor;
                                                                                            // A null or empty background color falls back to a
                                                                                            // color resource. A non-empty color that is not in a
                                                                                            // valid format makes Color.parseColor throw
                                                                                            // IllegalArgumentException.
                                                                                            int parseColor = ((background == null || (backgroundColor = background.getColor()) == null || backgroundColor.length() == 0) ? U1.g_2.c(2131099657, g1()) : Color.parseColor(background.getColor()));
                                                                                            ToolbarScreenBinding toolbarScreenBinding19 = this.binding;
                                                                                            if (toolbarScreenBinding19 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((SwipeRefreshLayout) toolbarScreenBinding19.swipeRefresh).setBackgroundColor(parseColor);
                                                                                            Float widthRatio = background != null ? background.getWidthRatio() : null;
                                                                                            // The image is loaded as a square whose side is
                                                                                            // widthRatio times the screen width in pixels, for
                                                                                            // example 0.5 × 1080 = 540. With no ratio, -1 is
                                                                                            // passed for both sides.
                                                                                            int imageSize = widthRatio != null ? (int) (widthRatio.floatValue() * w0().getDisplayMetrics().widthPixels) : -1;
                                                                                            com.bumptech.glide.m_2 requestBuilder = com.bumptech.glide.b_2.b(t0()).h(this).m();
                                                                                            com.bumptech.glide.m_2 imageRequest = requestBuilder.F(background != null ? background.getImage() : null).a(new B5.f_2().h(imageSize, imageSize));
                                                                                            imageRequest.D(new BackgroundImageTarget(this, 0), imageRequest);
                                                                                            ToolbarScreenBinding toolbarScreenBinding20 = this.binding;
                                                                                            if (toolbarScreenBinding20 == null) {
                                                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            FrameLayout root = (FrameLayout) toolbarScreenBinding20.root;
                                                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                            return root;
                                                                                        }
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
                                                        // Reached only when one of the three views nested
                                                        // inside the toolbar is missing. viewId names that
                                                        // view.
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
        // Reached when a top-level view is missing. i holds the id of the first view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onStoreSelected(StoreData storeData) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onStoreSelected(storeData);
        }
    }

    // When the view is torn down, the adapter's player is released and the adapter is detached
    // from the list, so the RecyclerView no longer keeps a reference to it. Either step is skipped
    // if its object was never created.
    @Override
    public final void N0() {
        N0 = true;
        DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter;
        if (discountsFeedAdapter != null) {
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
            ((RecyclerView) toolbarScreenBinding.listView).setAdapter(null);
        }
    }

    @Override
    public final void onFeedItemSaved(DiscountsFeedResponse.FeedItem feedItem, boolean saved) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeedItemSaved(feedItem, saved);
        }
    }

    @Override
    public final void onPreviewClick(DiscountsFeedResponse.Preview preview) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onPreviewClick(preview);
        }
    }

    // The back-press callback is disabled before handing off, so the system back action goes to
    // the next screen. The same holds in onStoreDetails and onRouteClick.
    @Override
    public final void onFeatureSelected(Feature feature) {
        V3.t_2 callback = this.backPressedCallback;
        if (callback == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
            throw null;
        }
        callback.c(false);
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeatureSelected(feature);
        }
    }

    // On pause, back handling is turned off and playback is paused. This throws if the adapter or
    // callback is missing.
    @Override
    public final void T0() {
        N0 = true;
        V3.t_2 callback = this.backPressedCallback;
        if (callback == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
            throw null;
        }
        callback.c(false);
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

    @Override
    public final void onFeedItemDetails(DiscountsFeedResponse.FeedItem feedItem) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeedItemDetails(feedItem);
        }
    }

    // Resume only reloads and restarts playback once the adapter exists; before Z0 has run it does
    // nothing.
    @Override
    public final void V0() {
        N0 = true;
        if (this.mAdapter != null) {
            loadFeature(this.feature, null);
            WebViewListener webViewListener = this.navigator;
            if (webViewListener != null) {
                ScreenState screenState = ScreenState.None;
                String string = x0(2132017855);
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

    @Override
    public final void onStoreDetails(StoreDetails storeDetails) {
        V3.t_2 callback = this.backPressedCallback;
        if (callback == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
            throw null;
        }
        callback.c(false);
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onStoreDetails(storeDetails);
        }
    }

    @Override
    public final void onFeedItemAction(DiscountsFeedResponse.FeedItem feedItem, String str) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeedItemAction(feedItem, str);
        }
    }

    // On stop the install listener is removed and the player is paused. This assumes M0 has
    // already created the update manager and listener.
    @Override
    public final void Y0() {
        N0 = true;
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

    @Override
    public final void Z0(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        GridLayoutManager gridLayoutManager = new GridLayoutManager();
        // The custom span lookup decides how many grid columns each feed item takes.
        gridLayoutManager.K = new FeedSpanSizeLookup(this);
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        if (toolbarScreenBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) toolbarScreenBinding.listView).setLayoutManager(gridLayoutManager);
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
        DiscountsFeedAdapter discountsFeedAdapter = this.mAdapter = new DiscountsFeedAdapter(onDiscountsActionListener, self, locationManager, rtService, false, route, null, 64);
        ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
        if (toolbarScreenBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) toolbarScreenBinding2.listView).setAdapter(discountsFeedAdapter);
        ToolbarScreenBinding toolbarScreenBinding3 = this.binding;
        if (toolbarScreenBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) toolbarScreenBinding3.listView).setItemAnimator(null);
        P_2 discountsFeedAdapter2 = this.mAdapter;
        if (discountsFeedAdapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        g0_2 layoutObserver = new g0_2(1, gridLayoutManager);
        // The grid layout manager observes adapter data changes through this observer.
        discountsFeedAdapter2.a.registerObserver(layoutObserver);
        int horizontalSpace = (int) w0().getDimension(2131166178);
        int verticalSpace = (int) w0().getDimension(2131166177);
        // Span index caching is turned on here, after the lookup was assigned.
        gridLayoutManager.K.c = true;
        ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
        if (toolbarScreenBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FeedScrollListener feedScrollListener = new FeedScrollListener(gridLayoutManager, this, horizontalSpace, verticalSpace);
        ((RecyclerView) toolbarScreenBinding4.listView).g(feedScrollListener);
        ToolbarScreenBinding toolbarScreenBinding5 = this.binding;
        if (toolbarScreenBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SwipeRefreshLayout) toolbarScreenBinding5.swipeRefresh).setOnRefreshListener(this);
        ToolbarScreenBinding toolbarScreenBinding6 = this.binding;
        if (toolbarScreenBinding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int[] colorArr = {Color.parseColor(AppRoutes.primaryColor)};
        ((SwipeRefreshLayout) toolbarScreenBinding6.swipeRefresh).setColorSchemeColors(colorArr);
        // Only pages other than the home page get the padded, fit-center loading animation.
        if (!this.isHomePage) {
            ToolbarScreenBinding toolbarScreenBinding7 = this.binding;
            if (toolbarScreenBinding7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int topPadding = (int) j7.o_2.e(16, g1());
            ((LottieAnimationView) toolbarScreenBinding7.lottieLoading).setPadding(0, topPadding, 0, 0);
            ToolbarScreenBinding toolbarScreenBinding8 = this.binding;
            if (toolbarScreenBinding8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) toolbarScreenBinding8.lottieLoading).setAnimation(2131951624);
            ToolbarScreenBinding toolbarScreenBinding9 = this.binding;
            if (toolbarScreenBinding9 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) toolbarScreenBinding9.lottieLoading).setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // One shared state object is given to both screen updaters so they can coordinate.
        Cj.v_2 backState = new Cj.v_2();
        androidx.lifecycle.E_2 dataHash = getViewModel().dataHash;
        h0_2 viewLifecycleOwner = y0();
        DiscountsScreenUpdater feedFragment = new DiscountsScreenUpdater(this, backState, 0);
        dataHash.e(viewLifecycleOwner, new FunctionObserverAdapter(3, feedFragment));
        getViewModel().settings.e(y0(), new FunctionObserverAdapter(3, new ResultCallback(this, 0)));
        DiscountFeedViewModel viewModel = getViewModel();
        h0_2 viewLifecycleOwner_2 = y0();
        ResultCallback discountsFeedFragment = new ResultCallback(this, 2);
        viewModel.event8.e(viewLifecycleOwner_2, new FunctionObserverAdapter(3, discountsFeedFragment));
        getViewModel().feedItems.e(y0(), new FunctionObserverAdapter(3, new ResultCallback(this, 3)));
        DiscountFeedViewModel viewModel2 = getViewModel();
        h0_2 viewLifecycleOwner2 = y0();
        ResultCallback discountsFeedFragment_2 = new ResultCallback(this, 4);
        viewModel2.event7.e(viewLifecycleOwner2, new FunctionObserverAdapter(3, discountsFeedFragment_2));
        DiscountFeedViewModel viewModel3 = getViewModel();
        h0_2 viewLifecycleOwner3 = y0();
        ResultCallback discountsFeedFragment_3 = new ResultCallback(this, 5);
        viewModel3.event5.e(viewLifecycleOwner3, new FunctionObserverAdapter(3, discountsFeedFragment_3));
        DiscountFeedViewModel viewModel4 = getViewModel();
        h0_2 viewLifecycleOwner4 = y0();
        ResultCallback discountsFeedFragment_4 = new ResultCallback(this, 6);
        viewModel4.event16.e(viewLifecycleOwner4, new FunctionObserverAdapter(3, discountsFeedFragment_4));
        DiscountFeedViewModel viewModel5 = getViewModel();
        h0_2 viewLifecycleOwner5 = y0();
        DiscountsScreenUpdater feedFragment_2 = new DiscountsScreenUpdater(this, backState, 1);
        viewModel5.event4.e(viewLifecycleOwner5, new FunctionObserverAdapter(3, feedFragment_2));
        DiscountFeedViewModel viewModel6 = getViewModel();
        h0_2 viewLifecycleOwner6 = y0();
        ResultCallback discountsFeedFragment_5 = new ResultCallback(this, 8);
        viewModel6.event3.e(viewLifecycleOwner6, new FunctionObserverAdapter(3, discountsFeedFragment_5));
        DiscountFeedViewModel viewModel7 = getViewModel();
        h0_2 viewLifecycleOwner7 = y0();
        ResultCallback discountsFeedFragment_6 = new ResultCallback(this, 9);
        viewModel7.event2.e(viewLifecycleOwner7, new FunctionObserverAdapter(3, discountsFeedFragment_6));
        DiscountFeedViewModel viewModel8 = getViewModel();
        h0_2 viewLifecycleOwner8 = y0();
        ResultCallback discountsFeedFragment_7 = new ResultCallback(this, 7);
        viewModel8.loading.e(viewLifecycleOwner8, new FunctionObserverAdapter(3, discountsFeedFragment_7));
        DiscountFeedViewModel viewModel9 = getViewModel();
        h0_2 viewLifecycleOwner9 = y0();
        ResultCallback discountsFeedFragment_8 = new ResultCallback(this, 11);
        viewModel9.event1.e(viewLifecycleOwner9, new FunctionObserverAdapter(3, discountsFeedFragment_8));
        DiscountFeedViewModel viewModel10 = getViewModel();
        h0_2 viewLifecycleOwner10 = y0();
        ResultCallback discountsFeedFragment_9 = new ResultCallback(this, 12);
        viewModel10.event9.e(viewLifecycleOwner10, new FunctionObserverAdapter(3, discountsFeedFragment_9));
        ToolbarScreenBinding toolbarScreenBinding10 = this.binding;
        if (toolbarScreenBinding10 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((DetailBinding2) ((CardBinding) toolbarScreenBinding10.dateView).detailBinding).locationText).setOnClickListener(new DiscountsClickHandler(this, 2));
        DiscountFeedViewModel viewModel11 = getViewModel();
        h0_2 viewLifecycleOwner11 = y0();
        ResultCallback discountsFeedFragment_10 = new ResultCallback(this, 13);
        viewModel11.event10.e(viewLifecycleOwner11, new FunctionObserverAdapter(3, discountsFeedFragment_10));
        DiscountFeedViewModel viewModel12 = getViewModel();
        h0_2 viewLifecycleOwner12 = y0();
        ResultCallback discountsFeedFragment_11 = new ResultCallback(this, 14);
        viewModel12.event11.e(viewLifecycleOwner12, new FunctionObserverAdapter(3, discountsFeedFragment_11));
        DiscountFeedViewModel viewModel13 = getViewModel();
        h0_2 viewLifecycleOwner13 = y0();
        ResultCallback discountsFeedFragment_12 = new ResultCallback(this, 15);
        viewModel13.event6.e(viewLifecycleOwner13, new FunctionObserverAdapter(3, discountsFeedFragment_12));
        DiscountFeedViewModel viewModel14 = getViewModel();
        h0_2 viewLifecycleOwner14 = y0();
        ResultCallback discountsFeedFragment_13 = new ResultCallback(this, 16);
        viewModel14.event12.e(viewLifecycleOwner14, new FunctionObserverAdapter(3, discountsFeedFragment_13));
        DiscountFeedViewModel viewModel15 = getViewModel();
        h0_2 viewLifecycleOwner15 = y0();
        ResultCallback discountsFeedFragment_14 = new ResultCallback(this, 17);
        viewModel15.event13.e(viewLifecycleOwner15, new FunctionObserverAdapter(3, discountsFeedFragment_14));
        ActionBarController actionBarController = b0_2.a(g1());
        DiscountFeedViewModel viewModel16 = getViewModel();
        h0_2 viewLifecycleOwner16 = y0();
        ActionBarBinder fragment = new ActionBarBinder(actionBarController, 9, this);
        viewModel16.event14.e(viewLifecycleOwner16, new FunctionObserverAdapter(3, fragment));
        getViewModel().event15.e(y0(), new FunctionObserverAdapter(3, new ResultCallback(this, 1)));
        c.A_2 onBackPressedDispatcher = e1().f();
        h0_2 viewLifecycleOwner17 = y0();
        Mj.r_2 backPressed = new Mj.r_2(10);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBackPressedDispatcher, "<this>");
        // The callback starts disabled and is tied to the view's lifecycle. Methods that use
        // backPressedCallback throw if they run before this assignment.
        V3.t_2 callback = new V3.t_2(backPressed, false);
        onBackPressedDispatcher.a(viewLifecycleOwner17, callback);
        this.backPressedCallback = callback;
    }

    @Override
    public final void onRetry() {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onRetry();
        }
    }

    @Override
    public final void onVideoStateChanged(PlayerView playerView, ExoPlayer player, boolean active) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onVideoStateChanged(playerView, player, active);
        }
    }

    @Override
    public final void onCarouselClick(DiscountsFeedResponse.CarouselInfo carouselInfo) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onCarouselClick(carouselInfo);
        }
    }

    public final void unregisterInstallListener() {
        z7.d_2 appUpdateManager = this.appUpdateManager;
        if (appUpdateManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
        InstallStateListener installStateListener = this.installStateUpdatedListener;
        if (installStateListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("installStateUpdatedListener");
            throw null;
        }
        synchronized (appUpdateManager) {
            appUpdateManager.b.b(installStateListener);
        }
    }

    @Override
    public final void onListEnd() {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onListEnd();
        }
    }

    @Override
    public final void onRouteClick(RouteInfo routeInfo) {
        V3.t_2 callback = this.backPressedCallback;
        if (callback != null) {
            callback.c(false);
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

    @Override
    public final void onFeedItemShare(DiscountsFeedResponse.FeedItem feedItem) {
        FeedActionListener feedActionListener = this.listener;
        if (feedActionListener != null) {
            feedActionListener.onFeedItemShare(feedItem);
        }
    }

    @Override
    public final void onReload() {
        // While an update blocks the screen, reloads are ignored.
        if (this.isUpdateBlocked) {
            return;
        }
        loadFeature(this.feature, null);
    }

    public DiscountFeedFragment(FeedActionListener feedActionListener, WebViewListener webViewListener, NavigationActionHandler activity, Feature feature, Priority type) {
        super(15);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "screen_type");
        this.listener = feedActionListener;
        this.navigator = webViewListener;
        this.activity = activity;
        this.screenType = type;
        // The view model is created lazily through a delegate, without thread synchronization,
        // using the store, extras and factory producers.
        i1.L_2 ownerProducer = new i1.L_2(3, this);
        kotlin.Lazy lazyOwner = e0_2.c(kotlin.LazyThreadSafetyMode.NONE, new i1.L_2(4, ownerProducer));
        Cj.f_2 viewModelClass = Cj.A_2.a(DiscountFeedViewModel.class);
        Jj.o_2 storeProducer = new Jj.o_2(3, lazyOwner);
        Jj.o_2 extrasProducer = new Jj.o_2(4, lazyOwner);
        Gh.r_2 factoryProducer = new Gh.r_2(this, 17, lazyOwner);
        this.viewModelDelegate = new M9.b_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.self = this;
        this.feature = feature;
        this.items = new ArrayList();
        P6.b_2 paymentContract = new P6.b_2();
        // The payment result launcher has to be registered in the constructor, before the fragment
        // is created. That is why it is final.
        this.paymentLauncher = (z2.s_2) c1(new PaymentResultHandler(4, this), paymentContract);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
