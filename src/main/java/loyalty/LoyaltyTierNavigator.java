package loyalty;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.NavigationCallbacks2;

/**
 * Navigation of the loyalty tiers screen: the activity that hosts it and the activity's route
 * callbacks the screen forwards its selections to.
 */
public final class LoyaltyTierNavigator {
    public final NavigationBaseActivity activity;
    public final NavigationCallbacks2 callbacks;

    public LoyaltyTierNavigator(NavigationBaseActivity activity, NavigationCallbacks2 callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }
}
