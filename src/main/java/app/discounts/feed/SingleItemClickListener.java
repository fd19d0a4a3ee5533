/*
 * Routes taps from a SingleItemViewHolder to the holder's FeedActionListener, which is read at
 * click time; with no listener the tap is ignored.
 */
package app.discounts.feed;

import android.view.View;

import app.discounts.listener.FeedActionListener;
import com.torlarel.app.feed.model.SingleItemData;

public final class SingleItemClickListener implements View.OnClickListener {
    public final SingleItemViewHolder owner;
    public final SingleItemData data;
    // 0: the action icon was tapped; otherwise the whole item
    public final int mode;

    public SingleItemClickListener(SingleItemViewHolder owner, SingleItemData data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(final View v) {
        // Mode 0 passes the item's action, or null when data is null; every other mode passes the
        // SingleItemData itself.
        switch (mode) {
            case 0: {
                FeedActionListener listener = owner.listener;
                if (listener != null) {
                    SingleItemData data = this.data;
                    listener.onRouteClick(data != null ? data.getAction() : null);
                }
                return;
            }
            default: {
                final FeedActionListener listener2 = owner.listener;
                if (listener2 != null) {
                    listener2.onRouteClick(this.data);
                }
                return;
            }
        }
    }
}
