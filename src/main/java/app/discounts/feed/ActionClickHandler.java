package app.discounts.feed;

import android.view.View;

import app.discounts.listener.FeedActionListener;
import com.torlarel.app.model.DiscountsFeedResponse;

/**
 * Taps on an element card (ElementCardBinder). Kind 0 (text action) and kind 1 (button action)
 * open the element's action route; kind 2, a tap anywhere on the card, reports the item itself.
 */
public final class ActionClickHandler implements View.OnClickListener {
    public final FeedActionListener listener;
    public final DiscountsFeedResponse.FeedItem item;
    public final int kind;

    public ActionClickHandler(FeedActionListener listener, DiscountsFeedResponse.FeedItem item, int kind) {
        this.listener = listener;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.listener == null) {
            return;
        }
        if (this.kind == 2) {
            this.listener.onFeedItemShare(this.item);
            return;
        }
        if (this.item.element != null && this.item.element.getAction() != null) {
            this.listener.onRouteClick(this.item.element.getAction());
        }
    }
}
