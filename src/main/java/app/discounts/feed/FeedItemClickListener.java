/*
 * Routes a tap from a ContentViewHolder row to the holder's FeedActionListener, which is read at
 * click time, so a null listener makes the tap do nothing.
 */
package app.discounts.feed;

import android.view.View;

import app.discounts.listener.FeedActionListener;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class FeedItemClickListener implements View.OnClickListener {
    public final ContentViewHolder owner;
    public final DiscountsFeedResponse.FeedItem item;
    // 0: the right-hand icon was tapped; otherwise the whole row
    public final int mode;

    public FeedItemClickListener(ContentViewHolder owner, DiscountsFeedResponse.FeedItem item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        // Mode 0 passes the item's right part, which may be null, and every other mode passes the
        // whole SimpleContentData.
        switch (mode) {
            case 0: {
                FeedActionListener listener = owner.listener;
                if (listener != null) {
                    listener.onRouteClick(item.simpleContentData.getRight());
                }
                return;
            }
            default: {
                FeedActionListener listener2 = owner.listener;
                if (listener2 != null) {
                    listener2.onRouteClick(item.simpleContentData);
                }
                return;
            }
        }
    }
}
