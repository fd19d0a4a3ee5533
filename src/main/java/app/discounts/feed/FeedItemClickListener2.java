/*
 * Click listener for an element feed item that sends the element's getRight value to the holder's
 * FeedActionListener. The kind field selects a switch branch, but the 0 branch and the default
 * branch run the same steps, so every kind acts alike. A null listener makes the click do nothing,
 * and a null element sends null to the listener.
 */
package app.discounts.feed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.discounts.listener.FeedActionListener;

import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Element;

public final class FeedItemClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ElementViewHolder holder;
    public final DiscountsFeedResponse.FeedItem item;

    /**
     * The holder is kept rather than its listener, so the listener is read at click time.
     */
    public FeedItemClickListener2(ElementViewHolder elementViewHolder, DiscountsFeedResponse.FeedItem feedItem, int i) {
        this.kind = i;
        this.holder = elementViewHolder;
        this.item = feedItem;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ElementViewHolder elementViewHolder = this.holder;
                // The holder and the item are checked first, and a null one throws before the
                // listener is read.
                Intrinsics.checkNotNullParameter(elementViewHolder, "this$0");
                DiscountsFeedResponse.FeedItem feedItem = this.item;
                Intrinsics.checkNotNullParameter(feedItem, "$item");
                FeedActionListener feedActionListener = elementViewHolder.listener;
                if (feedActionListener != null) {
                    Element element = feedItem.element;
                    feedActionListener.onRouteClick(element != null ? element.getRight() : null);
                    return;
                }
                return;
            default:
                ElementViewHolder elementViewHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(elementViewHolder2, "this$0");
                DiscountsFeedResponse.FeedItem feedItem2 = this.item;
                Intrinsics.checkNotNullParameter(feedItem2, "$item");
                FeedActionListener feedActionListener2 = elementViewHolder2.listener;
                if (feedActionListener2 != null) {
                    Element element2 = feedItem2.element;
                    feedActionListener2.onRouteClick(element2 != null ? element2.getRight() : null);
                    return;
                }
                return;
        }
    }
}
