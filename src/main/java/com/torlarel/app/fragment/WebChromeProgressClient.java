/*
 * Answers geolocation prompts and reports load progress for two web screens chosen by kind:
 * WebViewFragment for 0 and RTWebViewFragment otherwise. Location is granted only to the exact
 * origin of the page the screen opened, and the answer is never remembered. A progress bar tracks
 * loading and hides when loading completes.
 */
package com.torlarel.app.fragment;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.ui.binding.DetailBinding2;
import app.ui.binding.RowBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WebChromeProgressClient extends WebChromeClient {
    public final int kind;
    /**
     * Cast to WebViewFragment when kind is 0 and to RTWebViewFragment for every other kind, so
     * kind and host must agree.
     */
    public final NavigationHostFragment host;

    public WebChromeProgressClient(NavigationHostFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(origin, "origin");
                Intrinsics.checkNotNullParameter(callback, "callback");
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // The third argument, false, means the decision is not retained, so the page is
                // asked again on its next request.
                callback.invoke(origin, isPageOrigin(origin, ((WebViewFragment) this.host).currentURL), false);
                return;
            default:
                Intrinsics.checkNotNullParameter(origin, "origin");
                Intrinsics.checkNotNullParameter(callback, "callback");
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                callback.invoke(origin, isPageOrigin(origin, ((RTWebViewFragment) this.host).url), false);
                return;
        }
    }

    /** Location goes only to the origin (scheme, host and port) of the page the screen opened. */
    private static boolean isPageOrigin(String origin, String pageUrl) {
        // A null page URL parses as empty and has no host, so every origin is refused. Scheme,
        // host and port must all match, and ports are compared as given: an origin that names port
        // 443 does not match a page URL that leaves the port out (port -1).
        Uri page = Uri.parse(pageUrl != null ? pageUrl : "");
        Uri asked = Uri.parse(origin);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(asked.getHost())
                && String.valueOf(page.getScheme()).equalsIgnoreCase(asked.getScheme()) && page.getPort() == asked.getPort();
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    super.onProgressChanged(view, progress);
                    WebViewFragment webViewFragment = (WebViewFragment) this.host;
                    if (webViewFragment.isAdded()) {
                        ((ProgressBar) webViewFragment.getBinding().secondaryView).setProgress(progress);
                        RowBinding rowBinding = webViewFragment.getBinding();
                        // 8 is View.GONE and 0 is View.VISIBLE, so the bar hides at 100 and
                        // reappears as soon as a new load reports less.
                        int visibility = progress == 100 ? 8 : 0;
                        ((ProgressBar) rowBinding.secondaryView).setVisibility(visibility);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    super.onProgressChanged(view, progress);
                    RTWebViewFragment rTWebViewFragment = (RTWebViewFragment) this.host;
                    // Progress reported after the fragment is detached is ignored.
                    if (rTWebViewFragment.isAdded()) {
                        ((ProgressBar) rTWebViewFragment.getBinding().rootView).setProgress(progress);
                        DetailBinding2 detailBinding2 = rTWebViewFragment.getBinding();
                        int visibility = progress == 100 ? 8 : 0;
                        ((ProgressBar) detailBinding2.rootView).setVisibility(visibility);
                    }
                    return;
                }
        }
    }
}
