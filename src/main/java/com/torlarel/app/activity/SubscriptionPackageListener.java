/*
 * Handles choices from the subscription package screen. Picking a package stacks a review
 * fragment, and picking a website routes its URL as a WEBSITE feature. The host is reached through
 * CompositeHandler.value, which must hold a NavigationBaseActivity or the cast throws
 * ClassCastException.
 */
package com.torlarel.app.activity;

import app.camera.CompositeHandler;
import app.carwash.SubscriptionFragment2;
import app.carwash.SubscriptionSelectListener;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.SubscriptionData;
import app.core.RouteType;
import app.core.TransitionType;

public final class SubscriptionPackageListener implements SubscriptionSelectListener {

    public final CompositeHandler activity;

    public SubscriptionPackageListener(CompositeHandler compositeHandler) {
        this.activity = compositeHandler;
    }

    @Override
    public final void onPackageSelected(SubscriptionData.Packages aPackage) {
        // The review fragment receives the chosen package, a fresh navigation listener for this
        // activity and an object built with this listener.
        NavigationBaseActivity parent = (NavigationBaseActivity) activity.value;
        parent.showSecondaryFragment(new SubscriptionFragment2(
                        true,
                        aPackage,
                        NavigationBaseActivity.createNavigationListener(parent),
                        new com.instabug.bug.h_2(3, this)
                ),
                "carwash_subscription_review_fragment",
                TransitionType.SlideIn);
    }

    @Override
    public final void onWebsiteSelected(String url) {
        ((NavigationBaseActivity) activity.value).routeFeature(
                new Feature(url, RouteType.WEBSITE.getRouteType()));
    }

}
