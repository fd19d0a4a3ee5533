/*
 * Holds a RedeemPointsRewardItem row as its item view, together with the OptionAdapter that
 * created it, so binding code can reach both through the holder.
 */
package app.list2;

import com.torlarel.app.listItem.RedeemPointsRewardItem;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RedeemPointsViewHolder extends ViewHolder {

    public final RedeemPointsRewardItem rewardView;

    public final OptionAdapter callback;

    public RedeemPointsViewHolder(OptionAdapter callback, RedeemPointsRewardItem rewardView) {
        super(rewardView);
        this.callback = callback;
        this.rewardView = rewardView;
    }
}
