/*
 * Relays the gated modal's outcome back to the feed item that triggered it, using the navigator,
 * item and animated flag kept in the GatedModalCallback. Selecting a post applies the favorite
 * just as an ungated save does. Selecting a route calls setDiscountState exactly as a failed modal
 * request does. Refresh hands its work to the activity's fragment transaction queue.
 */
package com.torlarel.app.activity;

import com.torlarel.app.feed.model.PostModalResponse;
import com.torlarel.app.fragment.FeedActionCallbacks;
import com.torlarel.app.model.RouteInfo;
import tasks.QueuedAction;

public final class ModalCallback implements FeedActionCallbacks {

    public final GatedModalCallback state;

    public ModalCallback(GatedModalCallback storeDetailFragment) {
        this.state = storeDetailFragment;
    }

    @Override
    public final void onRefresh() {
        // Goes through runWhenStarted on the queue instead of running here.
        this.state.owner.activity.fragmentTransactionQueue.runWhenStarted(new QueuedAction(4, this));
    }

    @Override
    public final void onRouteSelected(RouteInfo routeInfo) {
        GatedModalCallback gatedModalCallback = this.state;
        // The selected route itself is not read; only the stored item and the negated flag are
        // used.
        NavigationBaseActivity.setDiscountState(gatedModalCallback.owner.activity, !gatedModalCallback.animated, gatedModalCallback.feedItem, Boolean.FALSE);
    }

    @Override
    public final void onPostSelected(PostModalResponse postData) {
        GatedModalCallback gatedModalCallback = this.state;
        // postData is not read; this is the same call onFeedItemSaved makes when no gated modal is
        // required.
        NavigationBaseActivity.setDiscountFavorite(gatedModalCallback.owner.activity, gatedModalCallback.feedItem, gatedModalCallback.animated);
    }
}
