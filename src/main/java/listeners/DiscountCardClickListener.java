package listeners;

import android.view.View;

import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.model.DiscountsFeedResponse;

/**
 * The redeem card of a DiscountItem2. An open offer goes to the redeem screen through the row's
 * feed listener ("list_redeem" tags where the redeem came from); a closed one (out of range, or
 * paused until a next event) shows the warning dialog, whose own button can still redeem; a
 * blocked one that is not closed does nothing.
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
                this.item.switchView.onFeedItemAction(this.feedItem, "list_redeem");
            }
        } else if (this.closed) {
            this.item.showLocationDialog(this.feedItem, "This offer can't be redeemed here right now.");
        }
    }
}
