/*
 * Runs a click on a row bound by ElementViewHolder. invoke reads the holder's listener at click
 * time and forwards either the element's action or the element itself. It returns Unit.INSTANCE,
 * which lets it serve as a Kotlin Function0.
 */
package app.discounts.feed;

import kotlin.jvm.functions.Function0;
import app.discounts.listener.FeedActionListener;
import com.torlarel.app.model.DiscountsFeedResponse;
import kotlin.Unit;

public final class ElementActionRunnable implements Function0 {
    public final int type;
    public final ElementViewHolder holder;
    public final DiscountsFeedResponse.FeedItem item;

    public ElementActionRunnable(ElementViewHolder elementViewHolder, DiscountsFeedResponse.FeedItem feedItem, int type) {
        this.type = type;
        this.holder = elementViewHolder;
        this.item = feedItem;
    }

    @Override
    public final Object invoke() {
        // ElementViewHolder passes 0 for its imageView and 1 for its root. Type 0 forwards
        // getAction(); 1, or any other value, forwards the whole element.
        switch (this.type) {
            case 0:
                ElementViewHolder elementViewHolder = this.holder;
                DiscountsFeedResponse.FeedItem feedItem = this.item;
                FeedActionListener feedActionListener = elementViewHolder.listener;
                // With a null listener the click does nothing, though Unit is still returned.
                if (feedActionListener != null) {
                    feedActionListener.onRouteClick(feedItem.element.getAction());
                }
                return Unit.INSTANCE;
            default:
                ElementViewHolder elementViewHolder2 = this.holder;
                DiscountsFeedResponse.FeedItem feedItem2 = this.item;
                FeedActionListener feedActionListener2 = elementViewHolder2.listener;
                if (feedActionListener2 != null) {
                    feedActionListener2.onRouteClick(feedItem2.element);
                }
                return Unit.INSTANCE;
        }
    }
}
