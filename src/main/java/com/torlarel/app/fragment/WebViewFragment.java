/*
 * Shows a web page in a WebView whose URL and optional game data come from the fragment arguments.
 * onCreateView builds the RowBinding that each later step reads through getBinding. onViewCreated
 * then themes the screen from the stored app version and starts a reward-stats fetch when a game
 * id is present. It also configures and loads the WebView and adds a JavaScript bridge named
 * Android. Back presses step through the WebView history first, and destroying the view clears all
 * cookies and resets the session.
 */
package com.torlarel.app.fragment;

import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.ui.binding.RowBinding;
import app.ui.binding.StatsItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.clicks.ClickHandler;
import com.airbnb.lottie.LottieAnimationView;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.model.AppVersion;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.core.AppRoutes;
import app.core.DialogHelper;
import app.core.Priority;
import app.core.ScreenState;
import app.async.RunBlockingHelper;
import app.navigation.WebViewListener;
import listeners.BackPressHandler;
import app.remote.NotificationRegistrar;
import storage.AppDataStore;
import tracking.AppTracker;
import location.LocationManager;
import app.util.ViewBinder;
import app.wrapper.AppContextProvider;

import java.util.Locale;
import java.util.Objects;

public final class WebViewFragment extends HiltBaseFragmentC implements BackPressHandler {
    public LocationManager sessionHelper;
    public AppDataStore viewModel;
    public NotificationRegistrar settings;

    /**
     * Fixed at construction; the no-argument constructor leaves it null, and onResume then skips
     * the toolbar update.
     */
    public final WebViewListener listener;

    /**
     * Null until onCreateView finds every required view, and getBinding throws while it is null.
     */
    public RowBinding binding = null;
    /**
     * Set from the "url" argument in onViewCreated. A missing argument becomes an empty string,
     * which is then reported as an invalid URL.
     */
    public String currentURL;

    /**
     * Stays null unless route_additional_data holds a non-null game_id.
     */
    public String gameId;


    /**
     * Final and always SECONDARY, so onViewCreated always makes thumbView visible.
     */
    public final Priority theme = Priority.SECONDARY;


    public WebViewFragment() {
        this(null);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558501, container, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int missingId = 2131361915;
        // Each lookup runs only if the previous view was found, so the exception below names the
        // first view that is absent.
        LottieAnimationView animationView = (LottieAnimationView) ViewBinder.findChildViewById(view, 2131361915);
        if (animationView != null) {
            missingId = 2131363027;
            ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(view, 2131363027);
            if (progressBar != null) {
                missingId = 2131363202;
                View statsView = ViewBinder.findChildViewById(view, 2131363202);
                if (statsView != null) {
                    StatsItemBinding statsBinding = StatsItemBinding.bind(statsView);
                    missingId = 2131363511;
                    ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131363511);
                    if (imageView != null) {
                        missingId = 2131363515;
                        // This view only has to exist, because it is not passed into the binding.
                        if ((RelativeLayout) ViewBinder.findChildViewById(view, 2131363515) != null) {
                            missingId = 2131363513;
                            WebView webView = (WebView) ViewBinder.findChildViewById(view, 2131363513);
                            if (webView != null) {
                                // The binding takes the inflated root as a RelativeLayout, so the
                                // layout's root must be one.
                                this.binding = new RowBinding((RelativeLayout) view, animationView, progressBar, imageView, statsBinding, webView, 0);
                                RelativeLayout root = (RelativeLayout) getBinding().root;

                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // CookieManager is shared across the process, so every WebView cookie of the app is
        // removed, not only this page's.
        CookieManager.getInstance().removeAllCookies(new BooleanValueCallback());
        AppContextProvider.resetSession();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebViewListener listener = this.listener;
        // The listener is cast to ToolbarUpdater, so a listener of any other type throws
        // ClassCastException. The toolbar receives ScreenState.None and an empty string.
        if (listener != null) {
            ((ToolbarUpdater) listener).updateToolbar(ScreenState.None, "");
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Remote debugging of WebView contents is on only in debuggable builds. Being static, the
        // setting applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(
                (requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);


        this.currentURL = requireArguments().getString("url");
        if (this.currentURL == null) {
            this.currentURL = "";
        }
        String gameInfo = requireArguments().getString("route_additional_data");
        if (gameInfo != null) {
            // The extra data is parsed as a JSON object. game_id is kept only when present and not
            // JSON null, and getAsString turns a number such as 42 into "42".
            JsonObject gameInfoObj = new Gson().fromJson(gameInfo, JsonObject.class);
            if (gameInfoObj != null && gameInfoObj.has("game_id") && !gameInfoObj.get("game_id").isJsonNull()) {
                this.gameId = gameInfoObj.get("game_id").getAsString();
            }
        }


        // The app version is loaded synchronously because it decides the toolbar theme.
        AppVersion appInfo = (AppVersion) RunBlockingHelper.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(this.viewModel.appVersionRepo, (kotlin.coroutines.Continuation) continuation));

        // The game id is copied into a local so the coroutine uses the value read now. The fetch
        // runs in the lifecycle scope and is cancelled along with that lifecycle.
        String fetchedGameId = this.gameId;
        if (fetchedGameId != null) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FetchRewardStatsCoroutineKt.fetchRewardStats(this, fetchedGameId, continuation));
        }

        // Objects.equals is case-sensitive and null-safe. A topBarTheme of "white" gives a white
        // background and resource-coloured icons, while "White", null, or a missing config or
        // version gives the primary-colour background with white icons.
        boolean isWhiteTheme = appInfo != null && Objects.equals(appInfo.getAppConfig() != null ? appInfo.getAppConfig().topBarTheme : null, "white");

        int bgColor = isWhiteTheme ? requireContext().getColor(android.R.color.white) : android.graphics.Color.parseColor(AppRoutes.primaryColor);
        int iconColor = isWhiteTheme ? requireContext().getColor(2131099655) : requireContext().getColor(android.R.color.white);
        com.bumptech.glide.load.data.l_2 logger = AppTracker.logger;
        if (this.currentURL == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentURL");
            throw null;
        }
        Object[] params = new Object[0];
        logger.getClass();
        com.bumptech.glide.load.data.l_2.m(params);
        if (this.currentURL == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentURL");
            throw null;
        }
        Locale locale = Locale.getDefault();
        // Lower-casing with the default locale makes the match case-insensitive, so a URL
        // containing "NoCache=True" also clears the cache.
        String checkUrl = this.currentURL.toLowerCase(locale);
        if (StringsKt.contains(checkUrl, "nocache=true", false)) {
            AppContextProvider.clearCache();
        }

        ((RelativeLayout) getBinding().root).setBackgroundColor(bgColor);
        ((ImageView) getBinding().thumbView)
                .setColorFilter(iconColor);
        ((ProgressBar) getBinding().secondaryView)
                .setProgressTintList(ColorStateList.valueOf(android.graphics.Color.parseColor(AppRoutes.primaryColor)));
        ((ImageView) getBinding().thumbView)
                .setVisibility(this.theme == Priority.SECONDARY ? View.VISIBLE : View.GONE);
        ((ImageView) getBinding().thumbView)
                .setOnClickListener(new ClickHandler(25, this));

        // JavaScript, DOM storage and both clients are set before any loadUrl call, so they apply
        // from the first page.
        WebChromeProgressClient webChromeClient = new WebChromeProgressClient(this, 0);
        ((WebView) getBinding().switchView).getSettings().setJavaScriptEnabled(true);
        ((WebView) getBinding().switchView)
                .setWebViewClient(new UrlRoutingWebViewClient(0, this));
        ((WebView) getBinding().switchView)
                .setWebChromeClient(webChromeClient);
        ((WebView) getBinding().switchView).getSettings().setDomStorageEnabled(true);
        if (this.currentURL == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentURL");
            throw null;
        }
        // An empty URL shows an error dialog, loads an empty string and returns early, so the
        // Android bridge is not added on this path.
        if (this.currentURL.length() == 0) {
            DialogHelper.showErrorDialog(getActivity(), "Invalid URL");
            ((WebView) getBinding().switchView)
                    .loadUrl("");
            return;
        }
        if (this.currentURL == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentURL");
            throw null;
        }
        ((WebView) getBinding().switchView)
                .loadUrl(this.currentURL);


        ((WebView) getBinding().switchView)
                .addJavascriptInterface(new GameScoreJsBridge(this), "Android");

    }

    @Override
    public final boolean handleBackPressed() {
        // Returning true means the WebView used the press to go back a page. Returning false
        // leaves the back press to the caller.
        if (((WebView) this.getBinding().switchView).canGoBack()) {
            ((WebView) this.getBinding().switchView).goBack();
            return true;
        }
        return false;
    }

    /**
     * Throws UninitializedPropertyAccessException naming binding when called before onCreateView
     * has built it.
     */
    public final RowBinding getBinding() {
        RowBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public WebViewFragment(WebViewListener listener) {
        this.listener = listener;
    }
}
