package listeners;

import android.view.View;

import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.model.DiscountsFeedResponse;

/**
 * The card of a DiscountItem2 (the row's front). An open offer opens its details (countdown, fine
 * print, comments; redeem from there is "detail_redeem", from the swiped action card
 * "swipe_redeem") through the row's feed listener; a closed one (out of range, or paused until a
 * next event) shows the warning dialog, whose own button can still redeem; a blocked one that is
 * not closed does nothing.
 */
public final class DiscountCardClickListener implements View.OnClickListener {
    public final DiscountItem2 item;
    public final boolean blocked;
    public final boolean closed;
    public final DiscountsFeedResponse.FeedItem feedItem;

    public DiscountCardClickListener(DiscountItem2 item, boolean blocked, boolean closed, DiscountsFeedResponse.FeedItem feedItem) {
        this.item = item;
        this.blocked = blocked;
        this.closed = closed;
        this.feedItem = feedItem;
    }

    @Override
    public void onClick(View view) {
        if (!this.blocked) {
            if (this.item.switchView != null) {
                this.item.switchView.onFeedItemDetails(this.feedItem);
            }
        } else if (this.closed) {
            this.item.showLocationDialog(this.feedItem, "This offer can't be redeemed here right now.");
        }
    }
}
