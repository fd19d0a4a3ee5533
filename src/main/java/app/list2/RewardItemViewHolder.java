/*
 * Binds one row of RewardsAdapter and uses its type field to choose how to fill the view: 0 a
 * card, 1 the fuel rewards block, 2 the level block, and any other value the redeem points header.
 * It reads the adapter's shared fuelRewards, level and cards at bind time, so changes to them
 * appear on the next bind.
 */
package app.list2;

import app.core.SessionStore;
import app.clicks.ClickHandler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlarel.app.listItem.CardItem;
import com.torlarel.app.listItem.FuelRewardItem;
import com.torlarel.app.listItem.LevelItem;
import com.torlarel.app.model.CardData;

public final class RewardItemViewHolder extends RewardViewHolder {
    public final int type;
    /**
     * Holds the RewardsAdapter for types 0 to 2 but the body TextView for the redeem points
     * header, so how it is cast depends on type.
     */
    public Object owner;
    public View contentView;

    public RewardItemViewHolder(RewardsAdapter adapter, ViewGroup viewGroup, int type) {
        super(viewGroup);
        this.type = type;
        this.owner = adapter;
        this.contentView = viewGroup;


    }

    @Override
    public final void bind(int position) {
        int viewType = this.type;
        if (viewType == 0) {
            RewardsAdapter adapter = (RewardsAdapter) this.owner;
            // Cards sit at the end of items, so the index subtracts the count of non-card rows;
            // with 5 items and 3 cards, position 2 maps to card 0 and position 4 to card 2.
            int index = position - (adapter.items.size() - adapter.cards.size());

            CardData data = (CardData) adapter.cards.get(index);
            ((CardItem) contentView).setupView(data);
        } else if (viewType
                == 1) {
            FuelRewardItem rewardItem = (FuelRewardItem) this.contentView;
            rewardItem.setUpView(((RewardsAdapter) this.owner).fuelRewards);
            // A new ClickHandler is attached on every bind and replaces the previous listener on
            // the recent card view.
            rewardItem.getRecentCard().setOnClickListener(new ClickHandler(6, this));
        } else
            if (viewType == 2) {
                LevelItem levelItem = (LevelItem) this.contentView;
                levelItem.setUpView(((RewardsAdapter) this.owner).level);
                levelItem.setOnClickListener(new ClickHandler(7, this));
            } else {
                TextView redeemPointBody;
                // The header texts come from the loyalty config; a null or empty value leaves the
                // layout's own text in place.
                String redeemPointHeadSub = SessionStore.getLoyaltyConfig().getRedeemPointHeadSubject();
                if (redeemPointHeadSub != null && !redeemPointHeadSub.isEmpty()) {
                    TextView redeemPointSub = (TextView) this.contentView;
                    redeemPointSub.setText(redeemPointHeadSub);
                }

                String redeemPointText = SessionStore.getLoyaltyConfig().getRedeemPointHeadBody();
                if (redeemPointText != null && !redeemPointText.isEmpty()) {
                    redeemPointBody = (TextView) this.owner;
                    redeemPointBody.setText(redeemPointText);
                }

            }
    }

    // redeem points header: contentView and owner are set to the title and body text views
    public RewardItemViewHolder(View view) {
        super(view);
        this.type = 3;
    }
}
