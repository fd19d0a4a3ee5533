/*
 * Builds a Feature from the deep link's last path segment and passes it to the activity's
 * routeFeature. The route is typed as a page in mode 0 and as a view for any other mode.
 */
package com.torlarel.app.activity;

import android.net.Uri;

import app.core.RouteType;

import com.torlarel.app.model.Feature;

/**
 * Routes to the feature named by the last path segment of a deep link, as a
 * page (mode 0) or a view.
 */
public final class DeepLinkFeatureRunnable implements Runnable {

    // ---- Fields ----

    public final int mode;

    public final NavigationBaseActivity activity;

    public final Uri uri;

    // ---- Construction ----

    public DeepLinkFeatureRunnable(NavigationBaseActivity navigationBaseActivity, Uri uri, int i) {
        this.mode = i;
        this.activity = navigationBaseActivity;
        this.uri = uri;
    }

    // ---- Behavior ----

    @Override
    public final void run() {
        Uri uri = this.uri;
        NavigationBaseActivity navigationBaseActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = NavigationBaseActivity.DEFAULT_INDEX;
                // getClass() only forces a NullPointerException here if the activity is null; its
                // result is discarded.
                navigationBaseActivity.getClass();
                // For a link ending in /offers the feature name is "offers"; a URI with no path
                // segments yields a null name.
                navigationBaseActivity.routeFeature(new Feature(uri.getLastPathSegment(), RouteType.PAGE.getRouteType()));
                return;
            default:
                int i2 = NavigationBaseActivity.DEFAULT_INDEX;
                navigationBaseActivity.getClass();
                navigationBaseActivity.routeFeature(new Feature(uri.getLastPathSegment(), RouteType.VIEW.getRouteType()));
                return;
        }
    }

}
