package app.list2;

import com.torlarel.app.listItem.RedeemPointsRewardItem;

import e4.o0_2;

/**
 * Keeps the reward view typed and the owning adapter for the row's callbacks.
 */
public final class RedeemPointsViewHolder extends o0_2 {

    public final RedeemPointsRewardItem rewardView;

    public final OptionAdapter callback;

    public RedeemPointsViewHolder(OptionAdapter callback, RedeemPointsRewardItem rewardView) {
        super(rewardView);
        this.callback = callback;
        this.rewardView = rewardView;
    }
}
