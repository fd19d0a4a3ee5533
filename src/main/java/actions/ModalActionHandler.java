package actions;

import app.core.Priority;
import app.diagnostics2.TaskDispatcher;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.feed.model.PostModalResponse;
import com.torlarel.app.fragment.FeedActionCallbacks;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;

/**
 * The feed actions of a modal the activity opened by id (kind 12: the TaskDispatcher that
 * fetched it, whose secondary is the activity). Refresh reloads the discounts, a chosen route opens
 * its feature; the modal has no feed item behind it, so a post choice has nothing to act on.
 */
public final class ModalActionHandler implements FeedActionCallbacks {
    public final int kind;
    public final TaskDispatcher owner;

    public ModalActionHandler(int kind, TaskDispatcher owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        ((NavigationBaseActivity) this.owner.getSecondary()).refreshDiscountFragment();
    }

    @Override
    public void onRouteSelected(RouteInfo routeInfo) {
        // A route needs both its type and its target; a partial one is ignored.
        if (routeInfo != null && routeInfo.getRouteType() != null && routeInfo.getRoute() != null) {
            ((NavigationBaseActivity) this.owner.getSecondary()).openFeature(new Feature(routeInfo), Priority.SECONDARY);
        }
    }

    @Override
    public void onPostSelected(PostModalResponse postModalResponse) {
    }
}
