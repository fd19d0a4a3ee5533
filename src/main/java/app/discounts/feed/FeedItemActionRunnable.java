/*
 * Adapts a feed item click into a FeedActionListener call for ElementCardBinder. The listener is
 * fetched through getActionListener inside invoke, not at construction, so the holder's listener
 * at the moment of the click is used.
 */
package app.discounts.feed;

import kotlin.jvm.functions.Function0;
import app.discounts.listener.FeedActionListener;
import com.torlarel.app.model.DiscountsFeedResponse;
import kotlin.Unit;

/**
 * Click callback for ElementCardBinder; type selects the listener call. Types 0 and 1 both
 * forward the element's action, any other value forwards the whole element.
 */
public final class FeedItemActionRunnable implements Function0 {
    public final int type;
    public final ElementCardBinder holder;
    public final DiscountsFeedResponse.FeedItem item;

    public FeedItemActionRunnable(ElementCardBinder elementCardViewHolder, DiscountsFeedResponse.FeedItem feedItem, int type) {
        this.type = type;
        this.holder = elementCardViewHolder;
        this.item = feedItem;
    }

    @Override
    public final Object invoke() {
        // Example: type 2 reaches default and passes the element itself, while 0 or 1 pass
        // element.getAction().
        switch (this.type) {
            case 0:
                ElementCardBinder elementCardViewHolder = this.holder;
                DiscountsFeedResponse.FeedItem feedItem = this.item;
                // A null listener turns the click into a no-op, but Unit is still returned.
                FeedActionListener feedActionListener = elementCardViewHolder.getActionListener();
                if (feedActionListener != null) {
                    feedActionListener.onRouteClick(feedItem.element.getAction());
                }
                return Unit.INSTANCE;
            case 1:
                ElementCardBinder elementCardViewHolder2 = this.holder;
                DiscountsFeedResponse.FeedItem feedItem2 = this.item;
                FeedActionListener feedActionListener2 = elementCardViewHolder2.getActionListener();
                if (feedActionListener2 != null) {
                    feedActionListener2.onRouteClick(feedItem2.element.getAction());
                }
                return Unit.INSTANCE;
            default:
                ElementCardBinder elementCardViewHolder3 = this.holder;
                DiscountsFeedResponse.FeedItem feedItem3 = this.item;
                FeedActionListener feedActionListener3 = elementCardViewHolder3.getActionListener();
                if (feedActionListener3 != null) {
                    feedActionListener3.onRouteClick(feedItem3.element);
                }
                return Unit.INSTANCE;
        }
    }
}
