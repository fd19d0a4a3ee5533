package app.discounts.feed;

import kotlin.jvm.functions.Function0;
import app.discounts.listener.FeedActionListener;
import com.torlarel.app.model.DiscountsFeedResponse;
import kotlin.Unit;

/**
 * Click callback for ElementCardViewHolder; type selects the listener call. Types 0 and 1 both
 * forward the element's action, any other value forwards the whole element.
 */
public final class FeedItemActionRunnable implements Function0 {
    public final int type;
    public final ElementCardViewHolder holder;
    public final DiscountsFeedResponse.FeedItem item;

    public FeedItemActionRunnable(ElementCardViewHolder elementCardViewHolder, DiscountsFeedResponse.FeedItem feedItem, int type) {
        this.type = type;
        this.holder = elementCardViewHolder;
        this.item = feedItem;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ElementCardViewHolder elementCardViewHolder = this.holder;
                DiscountsFeedResponse.FeedItem feedItem = this.item;
                FeedActionListener feedActionListener = elementCardViewHolder.listener;
                // A null listener makes the click a no-op; Unit is still returned.
                if (feedActionListener != null) {
                    feedActionListener.onRouteClick(feedItem.element.getAction());
                }
                return Unit.INSTANCE;
            case 1:
                ElementCardViewHolder elementCardViewHolder2 = this.holder;
                DiscountsFeedResponse.FeedItem feedItem2 = this.item;
                FeedActionListener feedActionListener2 = elementCardViewHolder2.listener;
                if (feedActionListener2 != null) {
                    feedActionListener2.onRouteClick(feedItem2.element.getAction());
                }
                return Unit.INSTANCE;
            default:
                ElementCardViewHolder elementCardViewHolder3 = this.holder;
                DiscountsFeedResponse.FeedItem feedItem3 = this.item;
                FeedActionListener feedActionListener3 = elementCardViewHolder3.listener;
                if (feedActionListener3 != null) {
                    feedActionListener3.onRouteClick(feedItem3.element);
                }
                return Unit.INSTANCE;
        }
    }
}
