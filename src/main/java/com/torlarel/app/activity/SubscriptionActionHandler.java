/*
 * Reacts to choices on the car wash subscription list. Picking a package opens a review fragment
 * for it with a new navigation listener and an h_2 handler of kind 2 tied to this object. Picking
 * a website routes to a Feature of the website route type built from the given string.
 */
package com.torlarel.app.activity;

import app.carwash.SubscriptionFragment2;
import app.carwash.SubscriptionSelectListener;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.SubscriptionData;
import app.core.RouteType;
import app.core.TransitionType;

public final class SubscriptionActionHandler implements SubscriptionSelectListener {
    /**
     * CarWashSubscriptionCallback also reads this field, using the activity's fragment manager,
     * subscription data and openScreen.
     */
    public final NavigationBaseActivity activity;

    public SubscriptionActionHandler(NavigationBaseActivity navigationBaseActivity) {
        this.activity = navigationBaseActivity;
    }

    @Override
    public final void onPackageSelected(SubscriptionData.Packages packages) {
        NavigationBaseActivity navigationBaseActivity = this.activity;
        // The review fragment slides in under the tag carwash_subscription_review_fragment, which
        // becomes its back stack entry name.
        navigationBaseActivity.showSecondaryFragment(new SubscriptionFragment2(false, packages, NavigationBaseActivity.createNavigationListener(navigationBaseActivity), new com.instabug.bug.h_2(2, this)), "carwash_subscription_review_fragment", TransitionType.SlideIn);
    }

    @Override
    public final void onWebsiteSelected(String str) {
        Feature feature = new Feature(str, RouteType.WEBSITE.getRouteType());
        NavigationBaseActivity navigationBaseActivity = this.activity;
        navigationBaseActivity.routeFeature(feature);
    }
}
