/*
 * Pairs the subscription fragment with its subscription data, and is passed whole to the click
 * handler of the adapter's trailing row.
 */
package app.carwash;

import com.torlarel.app.model.SubscriptionData;

public final class SubscriptionArgs {
    public final SubscriptionFragment3 fragment;
    public final SubscriptionData navigation;

    public SubscriptionArgs(SubscriptionFragment3 subscriptionFragment3, SubscriptionData navigationController) {
        this.fragment = subscriptionFragment3;
        this.navigation = navigationController;
    }
}
