/*
 * Feeds a RecyclerView of reward sections whose row kinds are read from each entry in items.
 * getItemViewType returns the entry's item type code, onCreateViewHolder turns that code into a
 * RewardItemViewHolder or a TitleViewHolder, and onBindViewHolder hands the work to that holder's
 * bind. The holders read fuelRewards, level and cards back from this adapter, so those fields must
 * be set before rows of those kinds are bound.
 */
package app.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlarel.app.R;
import com.torlarel.app.fragment.DealsFeedFragment;
import com.torlarel.app.listItem.CardItem;
import com.torlarel.app.listItem.FuelRewardItem;
import com.torlarel.app.listItem.LevelItem;
import com.torlarel.app.model.CardData;
import com.torlarel.app.model.FuelRewardsData;
import com.torlarel.app.model.LevelData;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class RewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DealsFeedFragment host;
    /**
     * Every row entry, read as CardData for its type code. Card entries form the tail of this list
     * so that their positions can be mapped into cards.
     */
    public final ArrayList items = new ArrayList();
    public FuelRewardsData fuelRewards;
    public LevelData level;
    public List cards;

    public RewardsAdapter(DealsFeedFragment host) {
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the type codes 0, 100, 101, 102, 105 and 106 pass through; any other code throws.
        switch (((CardData) this.items.get(position)).getItemType()) {
            case 0:
                return 0;
            case 100:
                return 100;
            case 101:
                return 101;
            case 102:
                return 102;
            case 105:
                return 105;
            case 106:
                return 106;
            default:
                throw new IllegalStateException("Unexpected value: -1");
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RewardViewHolder) holder).bind(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RewardViewHolder holder;
        // Codes map to holders as follows: 105 a card (type 0), 100 a level (type 2), 101 fuel
        // rewards (type 1), 102 a title and 106 the redeem points header; any other code throws.
        switch (viewType) {
            case 105:
                holder = new RewardItemViewHolder(this, (CardItem) inflater.inflate(2131558652, parent, false), 0);
                break;
            case 100:
                holder = new RewardItemViewHolder(this, (LevelItem) inflater.inflate(2131558684, parent, false), 2);
                break;
            case 101:
                holder = new RewardItemViewHolder(this, (FuelRewardItem) inflater.inflate(2131558671, parent, false), 1);
                break;
            case 102:
                View view = inflater.inflate(2131558676, parent, false);
                TitleViewHolder titleViewHolder = new TitleViewHolder(view);
                // The title view is assigned after construction because the TitleViewHolder
                // constructor does not look it up.
                titleViewHolder.titleView = (TextView) view.findViewById(R.id.title);
                holder = titleViewHolder;
                break;
            case 106:
                View view2 = inflater.inflate(2131558707, parent, false);
                RewardItemViewHolder itemViewHolder = new RewardItemViewHolder(view2);
                // Both fields must be assigned before the first bind, since bind casts each of
                // them to TextView.
                itemViewHolder.contentView = (TextView) view2.findViewById(R.id.title);
                itemViewHolder.owner = (TextView) view2.findViewById(R.id.subtitle);
                holder = itemViewHolder;
                break;
            default:
                throw new IllegalStateException("Unexpected value: ");
        }

        return holder;
    }

}
