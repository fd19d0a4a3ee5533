package app.carwash;

import runtime.NavigationController;

/**
 * Bundles the fragment and navigation used by the adapter's footer click handler.
 */
public final class SubscriptionArgs {
    public final SubscriptionFragment3 fragment;
    public final NavigationController navigation;

    public SubscriptionArgs(SubscriptionFragment3 subscriptionFragment3, NavigationController navigationController) {
        this.fragment = subscriptionFragment3;
        this.navigation = navigationController;
    }
}
