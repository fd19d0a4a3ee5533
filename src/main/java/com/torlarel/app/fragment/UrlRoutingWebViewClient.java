/*
 * Handles navigation, page-finish and error events for three web screens chosen by kind:
 * WebViewFragment (0), RTWebViewFragment (1) and WebViewHolder (any other). Navigation requests
 * are matched by substring against their URL. In-app callback URLs trigger back presses, route
 * selection, subscription submission, registration or reloads. tel:, mailto: and #openinexternal
 * links, and other non-network schemes, go to a VIEW intent, while plain http and https pages load
 * in the web view. Page finishes update the back and forward buttons and report blank pages, and
 * load errors are dropped for kinds 0 and 1.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import app.carwash.ActionCallback;
import app.carwash.SubscriptionFragment2;
import app.discounts.feed.WebViewHolder;
import app.async.RunBlockingHelper;
import app.discounts.listener.FeedActionListener;
import app.remote.NotificationRegistrar;
import com.torlarel.app.model.Feature;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import com.torlarel.app.model.RouteInfo;
import app.ui.binding.DetailBinding2;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import tracking.AppTracker;
import app.core.DialogHelper;

import java.util.Locale;

public final class UrlRoutingWebViewClient extends WebViewClient {
    /**
     * Must match the type of target: 0 for a WebViewFragment, 1 for an RTWebViewFragment and any
     * other value for a WebViewHolder. Each handler casts target on that basis.
     */
    public final int kind;
    public final Object target;

    public UrlRoutingWebViewClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void handleMainFrameError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    }

    private final void handleSubResourceError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // GalraRioListener is told of every page start, for every kind, after the base handling.
        app.webview.GalraRioListener.pageStarted(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // GalraRioListener runs first for every kind; only the default kind then calls the base
        // implementation.
        app.webview.GalraRioListener.pageFinished(view, url);
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    Fragment fragment = (WebViewFragment) target;
                    // A finished page of exactly about:blank is reported in an "Invalid URL"
                    // dialog, but only while the fragment is added, because the dialog uses its
                    // context.
                    if (fragment.isAdded() && url.equals("about:blank")) {
                        DialogHelper.showErrorDialog(fragment.getContext(), "Invalid URL");
                    }
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    RTWebViewFragment rTWebViewFragment = (RTWebViewFragment) target;
                    if (rTWebViewFragment.isAdded()) {
                        DetailBinding2 backBinding = rTWebViewFragment.getBinding();
                        // The back icon is drawn at half alpha and made unclickable when the web
                        // view has no back history, and the forward icon below follows
                        // canGoForward in the same way. On the first page loaded, for example,
                        // back shows at 0.5 and ignores taps.
                        float backAlpha = ((WebView) rTWebViewFragment.getBinding().headerView).canGoBack() ? 1.0F : 0.5F;
                        ((ImageView) backBinding.iconView).setAlpha(backAlpha);
                        DetailBinding2 backClickBinding = rTWebViewFragment.getBinding();
                        boolean canGoBack = ((WebView) rTWebViewFragment.getBinding().headerView).canGoBack();
                        ((ImageView) backClickBinding.iconView).setClickable(canGoBack);
                        DetailBinding2 forwardBinding = rTWebViewFragment.getBinding();
                        float forwardAlpha = ((WebView) rTWebViewFragment.getBinding().headerView).canGoForward() ? 1.0F : 0.5F;
                        ((ImageView) forwardBinding.secondView).setAlpha(forwardAlpha);
                        DetailBinding2 forwardClickBinding = rTWebViewFragment.getBinding();
                        boolean canGoForward = ((WebView) rTWebViewFragment.getBinding().headerView).canGoForward();
                        ((ImageView) forwardClickBinding.secondView).setClickable(canGoForward);
                        if (url.equals("about:blank")) {
                            DialogHelper.showErrorDialog(rTWebViewFragment.getContext(), "Invalid URL");
                        }
                    }
                    return;
                }
            default:
                super.onPageFinished(view, url);
                return;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Kinds 0 and 1 drop every load error without calling the base class; only the default
        // kind passes errors on.
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }

    /**
     * Returning true means the app has taken the URL and the web view does not load it; false lets
     * the web view load it. In kinds 0 and 1, every path except a network URL returns true, even
     * when starting an activity fails.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.kind) {
            case 0:
                {
                    // A null request becomes the text "null", which then goes through the same
                    // checks.
                    String url = String.valueOf(request != null ? request.getUrl() : null);
                    com.bumptech.glide.load.data.l_2 logger = AppTracker.logger;
                    boolean handled = false;
                    Object[] args = new Object[0];
                    logger.getClass();
                    com.bumptech.glide.load.data.l_2.m(args);
                    // These are substring tests, so a marker anywhere in the URL counts, not only
                    // a scheme prefix. A page URL ending in #openinexternal, for example, goes to
                    // a VIEW intent instead of loading here.
                    boolean openExternally = StringsKt.contains(url, "#openinexternal", false);
                    WebViewFragment webViewFragment = (WebViewFragment) target;
                    if (!openExternally && !StringsKt.contains(url, "tel:", false) && !StringsKt.contains(url, "mailto:", false)) {
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                        String lowerUrl = url.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerUrl, "toLowerCase(...)");
                        if (StringsKt.contains(lowerUrl, "inapp://close", false)) {
                            if (StringsKt.contains(url, "success=false", false)) {
                                // success=false only closes the screen with a back press.
                                webViewFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            } else if (StringsKt.contains(url, "route", false) && StringsKt.contains(url, "route_type", false)) {
                                // When both route and route_type are present, the screen closes
                                // first. The hosting activity then receives a RouteInfo built from
                                // those two query parameters, and that activity must implement
                                // RouteListener or the cast throws.
                                webViewFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                FragmentActivity activity = webViewFragment.getActivity();
                                if (activity != null) {
                                    ((RouteListener) activity)
                                            .onRouteInfoSelected(new RouteInfo(Uri.parse(url).getQueryParameter("route"),
                                            Uri.parse(url).getQueryParameter("route_type"), null, null, 12, null));
                                }
                            } else {
                                // Any other close URL asks the activity to navigate back, without
                                // a back press here.
                                FragmentActivity activity = webViewFragment.getActivity();
                                if (activity != null) {
                                    ((RouteListener) activity).onNavigateBack();
                                }
                            }
                        } else {
                            // http and https URLs return false, so the web view loads them itself.
                            if (URLUtil.isNetworkUrl(url)) {
                                return handled;
                            }
                            PackageManager packageManager = webViewFragment.requireActivity().getPackageManager();
                            try {
                                // Other schemes are offered to the system as a VIEW intent. If no
                                // app handles them, the exception is caught and the URL is still
                                // consumed.
                                webViewFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            } catch (ActivityNotFoundException activityNotFoundException) {
                                return true;
                            }
                        }
                    } else {
                        // External, tel: and mailto: links always leave the web view, and a
                        // missing handler app is dropped in the same way.
                        Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse(url));
                        Intrinsics.checkNotNullExpressionValue(intent, "setData(...)");
                        try {
                            webViewFragment.startActivity(intent);
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            return true;
                        }
                    }
                    return true;
                }
            case 1:
                {
                    String url = String.valueOf(request != null ? request.getUrl() : null);
                    com.bumptech.glide.load.data.l_2 logger = AppTracker.logger;
                    boolean handled = false;
                    Object[] args = new Object[0];
                    logger.getClass();
                    com.bumptech.glide.load.data.l_2.m(args);
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    String lowerUrl = url.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerUrl, "toLowerCase(...)");
                    boolean advancedWebView = StringsKt.contains(lowerUrl, "advancedwebview://", false);
                    RTWebViewFragment rTWebViewFragment = (RTWebViewFragment) target;
                    if (advancedWebView) {
                        rTWebViewFragment.getClass();
                        RunBlockingHelper.launch(LifecycleOwnerKt.getLifecycleScope(rTWebViewFragment), null, null, (scope, continuation) -> NotificationRegistrar.rtService.advancedWebview(url, (kotlin.coroutines.Continuation) continuation), 3);
                    } else if (!StringsKt.contains(url, "#openinexternal", false) && !StringsKt.contains(url, "tel:", false)
                            && !StringsKt.contains(url, "mailto:", false)) {
                        Locale locale1 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale1, "getDefault(...)");
                        String lowerUrl1 = url.toLowerCase(locale1);
                        Intrinsics.checkNotNullExpressionValue(lowerUrl1, "toLowerCase(...)");
                        if (StringsKt.contains(lowerUrl1, "inapp://registered", false)) {
                            // The progress dialog is created here and passed to
                            // AuthenticationFlow, which runs in the fragment's lifecycle scope.
                            // This method returns true at once, without waiting for the flow.
                            Dialog dialog = DialogHelper.createProgressDialog(rTWebViewFragment.getContext());
                            RunBlockingHelper.launch(LifecycleOwnerKt.getLifecycleScope(rTWebViewFragment), null, null, (scope, continuation) ->
                                    new AuthenticationFlow(rTWebViewFragment, dialog).run((kotlin.coroutines.Continuation) continuation), 3);
                        } else {
                            Locale locale2 = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                            String lowerUrl2 = url.toLowerCase(locale2);
                            Intrinsics.checkNotNullExpressionValue(lowerUrl2, "toLowerCase(...)");
                            // URLs that are neither close nor verification callbacks go on to the
                            // success-page, subscription and external-launch handling. The
                            // verified marker is matched both with encoded spaces and with plain
                            // spaces.
                            if (!StringsKt.contains(lowerUrl2, "inapp://close", false)
                                    && !StringsKt.contains(url, "vwk://You%20Are%20Verified", false)
                                    && !StringsKt.contains(url, "vwk://You Are Verified", false)) {
                                Locale locale3 = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(locale3, "getDefault(...)");
                                String lowerUrl3 = url.toLowerCase(locale3);
                                Intrinsics.checkNotNullExpressionValue(lowerUrl3, "toLowerCase(...)");
                                // The third argument turns on ignore-case matching. This is needed
                                // because the URL here is already lowercased, while the pattern
                                // keeps an upper-case C in eventCode.
                                if (StringsKt.contains(lowerUrl3, "fuelstop.example/empty?eventCode=success", true)) {
                                    rTWebViewFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                } else {
                                    if (rTWebViewFragment.navigator != null) {
                                        // When a navigator is set and the last path segment
                                        // contains success (for example a path ending in
                                        // payment_success), the screen closes. The subscription is
                                        // then submitted on the navigator's target, which must be
                                        // a SubscriptionFragment2.
                                        String lastPathSegment = Uri.parse(url).getLastPathSegment();
                                        if (lastPathSegment != null && StringsKt.contains(lastPathSegment, "success", false)) {
                                            rTWebViewFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                            ActionCallback navigator = rTWebViewFragment.navigator;
                                            if (navigator != null) {
                                                ((SubscriptionFragment2) navigator.target).submitSubscription();
                                            }
                                            return true;
                                        }
                                    }
                                    // As in kind 0, network URLs load in place and other schemes
                                    // go to a VIEW intent.
                                    if (URLUtil.isNetworkUrl(url)) {
                                        return handled;
                                    }
                                    PackageManager packageManager = rTWebViewFragment.requireActivity().getPackageManager();
                                    try {
                                        rTWebViewFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                                    } catch (ActivityNotFoundException activityNotFoundException) {
                                        return true;
                                    }
                                }
                            } else if (StringsKt.contains(url, "success=false", false)) {
                                // From here on the URL is a close or verification callback;
                                // success=false only closes the screen.
                                rTWebViewFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            } else if (StringsKt.contains(url, "from=liquid_barcodes", false)) {
                                // A liquid_barcodes callback closes the screen and then submits
                                // the subscription, the same two steps as the success path above.
                                rTWebViewFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                ActionCallback navigator = rTWebViewFragment.navigator;
                                if (navigator != null) {
                                    ((SubscriptionFragment2) navigator.target).submitSubscription();
                                }
                            } else {
                                String pageUrl = rTWebViewFragment.url;
                                // While the page shown is the loyalty user-edit page, the
                                // remaining close callbacks are consumed with no action.
                                if (pageUrl == null || !StringsKt.contains(pageUrl, "loyalty/userEdit", false)) {
                                    if (StringsKt.contains(url, "from=zipline", false)) {
                                        // A zipline callback reloads the current page instead of
                                        // leaving it, calling reload with false.
                                        RTWebViewFragment.reload(rTWebViewFragment, false);
                                    } else if (StringsKt.contains(url, "route", false) && StringsKt.contains(url, "route_type", false)) {
                                        // Route callbacks work as in kind 0: a back press, then a
                                        // RouteInfo from the route and route_type query parameters
                                        // to the RouteListener activity.
                                        rTWebViewFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                        FragmentActivity activity = rTWebViewFragment.getActivity();
                                        if (activity != null) {
                                            ((RouteListener) activity)
                                                    .onRouteInfoSelected(new RouteInfo(Uri.parse(url).getQueryParameter("route"),
                                                    Uri.parse(url).getQueryParameter("route_type"), null, null, 12, null));
                                        }
                                    } else {
                                        // Any other close or verification callback asks the
                                        // activity to navigate back.
                                        FragmentActivity activity = rTWebViewFragment.getActivity();
                                        if (activity != null) {
                                            ((RouteListener) activity).onNavigateBack();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // As in kind 0, external, tel: and mailto: links go to a VIEW intent, and
                        // a missing handler app is caught.
                        Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse(url));
                        Intrinsics.checkNotNullExpressionValue(intent, "setData(...)");
                        try {
                            rTWebViewFragment.startActivity(intent);
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            return true;
                        }
                    }
                    return true;
                }
            default:
                {
                    String url = String.valueOf(request != null ? request.getUrl() : null);
                    com.bumptech.glide.load.data.l_2 logger = AppTracker.logger;
                    boolean handled = false;
                    Object[] args = new Object[0];
                    logger.getClass();
                    com.bumptech.glide.load.data.l_2.m(args);
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    String lowerUrl = url.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerUrl, "toLowerCase(...)");
                    if (StringsKt.contains(lowerUrl, "inapp://success", false)) {
                        if (StringsKt.contains(url, "route", false) && StringsKt.contains(url, "route_type", false)) {
                            // The web view is destroyed before the route is reported, so it must
                            // not be used afterwards. A success URL without route and route_type
                            // is still consumed but does nothing.
                            WebViewHolder webContentDialog = (WebViewHolder) target;
                            ((WebView) webContentDialog.binding.secondaryRoot).destroy();
                            FeedActionListener routeCallback = webContentDialog.actionHandler;
                            if (routeCallback != null) {
                                // With no action handler set, the route is dropped without notice.
                                routeCallback.onFeatureSelected(new Feature(Uri.parse(url).getQueryParameter("route"),
                                        Uri.parse(url).getQueryParameter("route_type")));
                            }
                        }
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
