/*
 * Fragment that shows a URL in a WebView under an optional header row, colored from the stored app
 * configuration, and lets the back key step through the page history. A caller builds it with
 * newInstance or newInstanceWithType, and a "url" argument, when present, overrides the URL.
 * onCreateView binds the views; onViewCreated then colors and wires the header, fills the
 * [[latitude]], [[longitude]] and [[identity]] placeholders and loads the page. Leaving the view
 * clears all WebView cookies and resets the no-cache mode that a URL containing nocache=true turns
 * on.
 */
package com.torlarel.app.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.DetailBinding2;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.data.l_2;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.model.AppVersion;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import app.core.AppRoutes;
import app.core.DialogHelper;
import app.core.Priority;
import app.core.ScreenState;
import app.core.SessionStore;
import app.async.RunBlockingHelper;
import listeners.BackPressHandler;
import location.LocationManager;
import tracking.AppTracker;
import app.carwash.ActionCallback;
import app.remote.NotificationRegistrar;
import storage.AppDataStore;
import app.util.ViewBinder;
import app.wrapper.AppContextProvider;

import java.util.Locale;

public final class RTWebViewFragment extends HiltWebViewFragmentBase implements BackPressHandler {

    /**
     * Set in onCreateView; getBinding throws an uninitialized-property exception while it is still
     * null.
     */
    public DetailBinding2 binding;
    public ActionCallback navigator;
    public String title;
    public ToolbarUpdater listener;
    /**
     * Target URL; onViewCreated may replace it with the "url" argument and then rewrite it with
     * the placeholder values.
     */
    public String url;
    public LocationManager locationManager;
    public AppDataStore appDataStore;
    /**
     * Only SECONDARY makes the footerText button visible; the default is SECONDARY.
     */
    public Priority screenType;
    /**
     * When false, onViewCreated hides the firstView layout with GONE; the default is true.
     */
    public boolean showToolbar;

    /**
     * Must be assigned before use; getRtService throws an uninitialized-property exception while
     * it is null.
     */
    public NotificationRegistrar rtService;

    public final NotificationRegistrar getRtService() {
        NotificationRegistrar notificationRegistrar = this.rtService;
        if (notificationRegistrar != null) {
            return notificationRegistrar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rtService");
        throw null;
    }

    /** Fails fast before a request when the service was never injected. */
    public final void prepareRequest() {
        getRtService();
    }

    /**
     * Posts the reload as a coroutine on the fragment's lifecycle scope instead of reloading in
     * place; getBinding inside it throws if the view was never created.
     */
    public static final void reload(RTWebViewFragment viewerFragment, boolean z) {
        viewerFragment.getClass();
        RunBlockingHelper.launch(LifecycleOwnerKt.getLifecycleScope(viewerFragment), null, null, (scope, continuation) -> {
            ((WebView) viewerFragment.getBinding().headerView).reload();
            return Unit.INSTANCE;
        }, 3);
    }

    /**
     * These defaults also hold for newInstance: header row shown, SECONDARY screen type, empty
     * title.
     */
    public RTWebViewFragment() {
        this.showToolbar = true;
        this.screenType = Priority.SECONDARY;
        this.title = "";
    }

    /**
     * Keeps the default header and screen type. The URL may be null; onViewCreated then shows an
     * "Invalid URL" error unless a "url" argument supplies one.
     */
    public static final RTWebViewFragment newInstance(String str, ToolbarUpdater toolbarUpdater, String str2) {
        Intrinsics.checkNotNullParameter(str2, "title");
        RTWebViewFragment webViewFragment = new RTWebViewFragment();
        webViewFragment.url = str;
        webViewFragment.title = str2;
        webViewFragment.listener = toolbarUpdater;
        return webViewFragment;
    }

    /**
     * Like newInstance, but also sets whether the header row is shown and the screen type, which
     * decides whether the footerText button is visible.
     */
    public static final RTWebViewFragment newInstanceWithType(String str, ToolbarUpdater toolbarUpdater, String str2, Priority priority, boolean z) {
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(priority, "screenType");
        RTWebViewFragment webViewFragment = new RTWebViewFragment();
        webViewFragment.url = str;
        webViewFragment.listener = toolbarUpdater;
        webViewFragment.title = str2;
        webViewFragment.showToolbar = z;
        webViewFragment.screenType = priority;
        return webViewFragment;
    }

    public final DetailBinding2 getBinding() {
        DetailBinding2 DetailBinding2 = this.binding;
        if (DetailBinding2 != null) {
            return DetailBinding2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * viewId is updated before each lookup, so when a view is missing the exception names the
     * first view that was not found. The binding is created and its root returned only when all
     * seven views exist.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558543, viewGroup, false);
        int viewId = 2131363027;
        ProgressBar progressBar = (ProgressBar) ViewBinder.findChildView(inflate, viewId);
        if (progressBar != null) {
            viewId = 2131363336;
            TextView textView = (TextView) ViewBinder.findChildView(inflate, viewId);
            if (textView != null) {
                viewId = 2131363510;
                ImageView imageView = (ImageView) ViewBinder.findChildView(inflate, viewId);
                if (imageView != null) {
                    viewId = 2131363511;
                    ImageView imageView2 = (ImageView) ViewBinder.findChildView(inflate, viewId);
                    if (imageView2 != null) {
                        viewId = 2131363515;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.findChildView(inflate, viewId);
                        if (relativeLayout != null) {
                            viewId = 2131363512;
                            ImageView imageView3 = (ImageView) ViewBinder.findChildView(inflate, viewId);
                            if (imageView3 != null) {
                                viewId = 2131363513;
                                WebView webView = (WebView) ViewBinder.findChildView(inflate, viewId);
                                if (webView != null) {
                                    this.binding = new DetailBinding2((RelativeLayout) inflate, progressBar, textView, imageView, imageView2, relativeLayout, imageView3, webView);
                                    RelativeLayout root = (RelativeLayout) getBinding().bodyView;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId still holds the id of the lookup that failed.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Removes every cookie in the process-wide CookieManager, not only the cookies of this page,
     * and calls resetNoCache to undo the enableNoCache call that onViewCreated may have made.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        CookieManager.getInstance().removeAllCookies(new BooleanValueCallback());
        AppContextProvider.resetNoCache();
    }

    /**
     * On each resume, a given listener is told to show ScreenState.None with an empty title.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ToolbarUpdater toolbarUpdater = this.listener;
        if (toolbarUpdater != null) {
            toolbarUpdater.updateToolbar(ScreenState.None, "");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int i;
        AppVersion.AppConfig appConfig;
        String topBarTheme;
        Intrinsics.checkNotNullParameter(view, "view");
        // Waits synchronously for the first app version from the stored flow. A null version or
        // config leaves the theme null, which takes the non-white branch below.
        AppVersion runBlocking = (AppVersion) RunBlockingHelper.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(this.appDataStore.appVersionRepo, (kotlin.coroutines.Continuation) continuation));
        if (runBlocking == null || (appConfig = runBlocking.getAppConfig()) == null) {
            topBarTheme = null;
        } else {
            topBarTheme = appConfig.topBarTheme;
        }
        // A "white" top bar theme gives a white background with icons and title in a color
        // resource. Any other theme, or none, gives a primaryColor background with white icons and
        // title.
        boolean z = Intrinsics.areEqual(topBarTheme, "white");
        if (z) {
            i = getResources().getColor(android.R.color.white);
        } else {
            i = Color.parseColor(AppRoutes.primaryColor);
        }
        int i2 = z ? getResources().getColor(2131099655) : getResources().getColor(android.R.color.white);
        BaseBundle baseBundle = getArguments();
        // A "url" argument replaces the factory URL. If the key is present but maps to null, the
        // URL becomes null and the error path below runs.
        if (baseBundle != null && baseBundle.containsKey("url")) {
            BaseBundle baseBundle2 = getArguments();
            this.url = baseBundle2 != null ? baseBundle2.getString("url") : null;
        }
        AppTracker.logger.getClass();
        l_2.m(new Object[0]);
        String str2 = this.url;
        // The check ignores case because the URL is first lowercased with the default locale, and
        // it runs before the placeholders are filled.
        if (str2 != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            String lowerCase = str2.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (StringsKt.contains(lowerCase, "nocache=true", false)) {
                AppContextProvider.enableNoCache();
            }
        }
        ((RelativeLayout) getBinding().bodyView).setBackgroundColor(i);
        ((ImageView) getBinding().iconView).setColorFilter(i2);
        ((ImageView) getBinding().secondView).setColorFilter(i2);
        ((ImageView) getBinding().footerText).setColorFilter(i2);
        getBinding().titleView.setTextColor(i2);
        ((ProgressBar) getBinding().rootView).setProgressTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        if (!this.showToolbar) {
            ((RelativeLayout) getBinding().firstView).setVisibility(View.GONE);
        }
        getBinding().titleView.setText(this.title);
        ((ImageView) getBinding().footerText).setVisibility(this.screenType == Priority.SECONDARY ? View.VISIBLE : View.GONE);
        ((ImageView) getBinding().footerText).setOnClickListener(new NavClickRouter(this, 0));
        ((ImageView) getBinding().secondView).setOnClickListener(new NavClickRouter(this, 1));
        ((ImageView) getBinding().iconView).setOnClickListener(new NavClickRouter(this, 2));
        // JavaScript and DOM storage are both enabled before any page loads.
        WebChromeProgressClient webViewClient = new WebChromeProgressClient(this, 1);
        ((WebView) getBinding().headerView).getSettings().setJavaScriptEnabled(true);
        ((WebView) getBinding().headerView).setWebViewClient(new UrlRoutingWebViewClient(1, this));
        ((WebView) getBinding().headerView).setWebChromeClient(webViewClient);
        ((WebView) getBinding().headerView).getSettings().setDomStorageEnabled(true);
        String str3 = this.url;
        // A null or empty URL skips all of this and reaches the error dialog at the end.
        if ((str3 == null || str3.length() == 0) == false) {
            // Fill in the location and user placeholders of the URL
            String str4 = this.url;
            // Each placeholder is replaced in turn and written back to url. Without an injected
            // locationManager this throws before any page loads. Example: "...?lat=[[latitude]]"
            // with latitude 40.5 becomes "...?lat=40.5".
            if (str4 != null) {
                LocationManager iLocationManager = this.locationManager;
                if (iLocationManager != null) {
                    str4 = StringsKt.replace(str4, "[[latitude]]", String.valueOf(iLocationManager.getLatitude()), false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                    throw null;
                }
            } else {
                str4 = null;
            }
            this.url = str4;
            if (str4 != null) {
                LocationManager iLocationManager2 = this.locationManager;
                if (iLocationManager2 != null) {
                    str4 = StringsKt.replace(str4, "[[longitude]]", String.valueOf(iLocationManager2.getLongitude()), false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                    throw null;
                }
            }
            this.url = str4;
            if (str4 != null) {
                // Every occurrence of [[identity]] that matches exactly, including case, is
                // replaced with the current user's id from SessionStore.
                str4 = StringsKt.replace(str4, "[[identity]]", String.valueOf(SessionStore.getUser().getUserData().getId()), false);
            }
            this.url = str4;
            if (str4 != null) {
                int y = StringsKt.lastIndexOf(str4, '/', str4.length() - 1, false);
                if (y > -1) {
                    String substring = str4.substring(y);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    // PDF files are shown through the Google Docs viewer
                    if (StringsKt.contains(substring, ".pdf", false)) {
                        // Uri.encode escapes the whole target URL, so it is passed as a single
                        // query value.
                        DetailBinding2 detailBinding2 = getBinding();
                        ((WebView) detailBinding2.headerView).loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(str4));
                        return;
                    }
                }
                ((WebView) getBinding().headerView).loadUrl(str4);
                return;
            }
            return;
        }
        // Reached only when the URL is null or empty.
        DialogHelper.showErrorDialog(getContext(), "Invalid URL");
        ((WebView) getBinding().headerView).loadUrl("");
    }

    /**
     * Returns true when the WebView handled the back press by going back one page; false leaves it
     * to the caller.
     */
    @Override
    public final boolean handleBackPressed() {
        if (!((WebView) getBinding().headerView).canGoBack()) {
            return false;
        }
        ((WebView) getBinding().headerView).goBack();
        return true;
    }
}
