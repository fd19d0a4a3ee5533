/*
 * Click handler for the search box whose behavior is picked by constructor argument order: (owner,
 * item) sets mode 0 and (item, owner) sets mode 1. It reads the listener and the text field from
 * the owning SearchBoxViewHolder at click time.
 */
package app.discounts.feed;

import android.view.View;

import app.discounts.listener.FeedActionListener;
import app.ui.binding.TextInputBinding;

import com.torlarel.app.model.DiscountsFeedResponse;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final DiscountsFeedResponse.FeedItem item;
    public final SearchBoxViewHolder owner;

    public SearchClickListener(DiscountsFeedResponse.FeedItem item, SearchBoxViewHolder owner) {
        mode = 1;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            // A null listener makes either mode do nothing.
            case 0: {
                FeedActionListener listener = owner.listener;
                if (listener != null) {
                    listener.onRouteClick(item.search);
                }

                return;
            }
            default: {
                // Mode 1 sends the field's current text through onFeedItemClick when the item has
                // no route type; otherwise it acts like mode 0 and calls onRouteClick.
                String routeType = item.search.getRouteType();
                FeedActionListener listener2 = owner.listener;
                if (routeType == null) {
                    if (listener2 != null) {
                        listener2.onFeedItemClick(item,
                                String.valueOf(((TextInputBinding) owner.binding.extraView).inputField.getText()));
                    }
                } else if (listener2 != null) {
                    listener2.onRouteClick(item.search);
                }
                return;
            }
        }
    }

    public SearchClickListener(SearchBoxViewHolder owner, DiscountsFeedResponse.FeedItem item) {
        mode = 0;
        this.owner = owner;
        this.item = item;
    }
}
