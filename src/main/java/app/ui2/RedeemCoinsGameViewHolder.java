/*
 * Wraps a RedeemCoinsGameItem as a list holder and keeps it as a typed field for binding.
 */
package app.ui2;

import com.torlarel.app.listItem.RedeemCoinsGameItem;

import recycler.FeedViewHolderBase;

public final class RedeemCoinsGameViewHolder extends FeedViewHolderBase {
    public final RedeemCoinsGameItem item;

    public RedeemCoinsGameViewHolder(RedeemCoinsGameItem redeemCoinsGameItem) {
        super(redeemCoinsGameItem);
        this.item = redeemCoinsGameItem;
    }
}
