/*
 * Holds three click actions for a club card, chosen by kind. Kinds 0 and 1 first write the item's
 * id into the shared static AppRoutes.hintText. Kind 0 then passes the club data's action to the
 * listener, and kind 1 passes the club data itself. Any other kind passes the club data's footer
 * button, or null when there is no club data. Every branch returns Unit.INSTANCE, and when the
 * holder's listener is null the only effect left is that hint write.
 */
package app.discounts.feed;

import com.torlarel.app.model.CardData;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.core.AppRoutes;
import app.functions.NullaryFunction;
import kotlin.jvm.internal.Intrinsics;
import app.discounts.listener.FeedActionListener;
import kotlin.Unit;

public final class ClubClickAction implements NullaryFunction {
    public final int kind;
    public final DiscountsFeedResponse.FeedItem item;
    public final ClubViewHolder holder;

    /**
     * The kind chooses the branch in invoke; any value other than 0 or 1 falls to the
     * footer-button branch.
     */
    public ClubClickAction(DiscountsFeedResponse.FeedItem feedItem, ClubViewHolder clubViewHolder, int i) {
        this.kind = i;
        this.item = feedItem;
        this.holder = clubViewHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                DiscountsFeedResponse.FeedItem feedItem = this.item;
                Intrinsics.checkNotNullParameter(feedItem, "$item");
                ClubViewHolder clubViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(clubViewHolder, "this$0");
                // Written before the listener check, so the hint changes even when no listener is
                // set.
                AppRoutes.hintText = feedItem.id;
                FeedActionListener feedActionListener = clubViewHolder.listener;
                if (feedActionListener != null) {
                    feedActionListener.onRouteClick(feedItem.clubData.getAction());
                }
                return Unit.INSTANCE;
            case 1:
                DiscountsFeedResponse.FeedItem feedItem2 = this.item;
                Intrinsics.checkNotNullParameter(feedItem2, "$item");
                ClubViewHolder clubViewHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(clubViewHolder2, "this$0");
                AppRoutes.hintText = feedItem2.id;
                FeedActionListener feedActionListener2 = clubViewHolder2.listener;
                if (feedActionListener2 != null) {
                    feedActionListener2.onRouteClick(feedItem2.clubData);
                }
                return Unit.INSTANCE;
            default:
                ClubViewHolder clubViewHolder3 = this.holder;
                Intrinsics.checkNotNullParameter(clubViewHolder3, "this$0");
                DiscountsFeedResponse.FeedItem feedItem3 = this.item;
                Intrinsics.checkNotNullParameter(feedItem3, "$item");
                FeedActionListener feedActionListener3 = clubViewHolder3.listener;
                if (feedActionListener3 != null) {
                    // Missing club data sends null to the listener instead of skipping the call.
                    CardData cardData = feedItem3.clubData;
                    feedActionListener3.onRouteClick(cardData != null ? cardData.getFooterButton() : null);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Short form for the footer-button action: the kind is set to 2, which invoke handles in its
     * default branch.
     */
    public ClubClickAction(ClubViewHolder clubViewHolder, DiscountsFeedResponse.FeedItem feedItem) {
        this.kind = 2;
        this.holder = clubViewHolder;
        this.item = feedItem;
    }
}
