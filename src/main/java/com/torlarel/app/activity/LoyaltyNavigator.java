/*
 * Turns loyalty-card actions into navigation on the host activity. Card settings and the reward
 * dialog open secondary Features titled from SessionStore's loyalty config or
 * AppRoutes.footerText. Tier and page selections go through routeFeature with VIEW or PAGE route
 * types. The navigator keeps no state beyond the activity.
 */
package com.torlarel.app.activity;

import com.torlarel.app.fragment.LoyaltyCardCallback;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.LoyaltyUserCard;
import app.core.AppRoutes;
import app.core.Priority;
import app.core.RouteType;
import app.core.Screen;
import app.core.SessionStore;

public final class LoyaltyNavigator implements LoyaltyCardCallback {

    public final NavigationBaseActivity activity;

    public LoyaltyNavigator(NavigationBaseActivity navigationBaseActivity) {
        this.activity = navigationBaseActivity;
    }

    @Override
    public final void setCardConfig(LoyaltyUserCard.Config config) {

        // A configured route takes precedence. A null or empty route falls back to the
        // "loyalty_manage" view, and both use the loyalty config's manage title.
        if (config.getRoute() != null && !config.getRoute().isEmpty()) {
            this.activity.openFeature(new Feature("", config.getRoute(), config.getRouteType(), -1,
                            SessionStore.getLoyaltyConfig().getManageTitle()),
                    Priority.SECONDARY);
        } else {
            this.activity.openFeature(new Feature("", "loyalty_manage",
                            RouteType.VIEW.getRouteType(), -1,
                            SessionStore.getLoyaltyConfig().getManageTitle()),
                    Priority.SECONDARY);
        }
    }

    @Override
    public final void showDialog(Priority priority) {
        // Primary priority opens the point-reward screen. Any other value, null included, first
        // triggers a back press and then opens the "reward" view as a secondary feature.
        if (priority == Priority.PRIMARY) {
            this.activity.openScreen(Screen.POINT_REWARD);
        } else {
            this.activity.onBackPressed();
            this.activity.openFeature(new Feature("", "reward",
                            RouteType.VIEW.getRouteType(), -1,
                            AppRoutes.footerText),
                    Priority.SECONDARY);
        }
    }

    @Override
    public final void clearSelection() {
        activity.routeFeature(new Feature("loyalty_tiers",
                RouteType.VIEW.getRouteType()));
    }

    @Override
    public final void setPage(int pageId) {
        // The numeric page id is sent as a string route; for example, 42 becomes "42" with the
        // PAGE route type.
        activity.routeFeature(new Feature(String.valueOf(pageId),
                RouteType.PAGE.getRouteType()));
    }
}
