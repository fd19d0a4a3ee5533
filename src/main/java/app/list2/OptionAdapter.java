package app.list2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.dialog.Content;
import com.torlarel.app.listItem.RedeemPointsRewardItem;
import com.torlarel.app.model.Options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.bottomnav.BottomNavClickListener;
import app.discounts.ui.OptionSelectListener;

/**
 * One list adapter for several short lists; kind selects the rows:
 * 1: the game's stats (title over subtitle), first = the stats list, second = their listener;
 * 2: the redeemable rewards (a RedeemPointsRewardItem each), first = handler = the rewards
 *    listener, second = the rewards;
 * 3: the option boxes of a form (a radio button or check box per option, multiselect deciding),
 *    first = the content, second = the map the chosen options are written into;
 * 4: the deals filters (one text each; a tap hands the item to second, the item listener);
 * 5: a deals feed's redeem page (NearbyListFragment): a RedeemPointsRewardItem per reward in
 *    items, handler = the presenter, whose delegate is the rewards TabPagerAdapter.
 * selectedPosition is the single-select option box's chosen row.
 */
public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int selectedPosition = -1;

    public final int kind;
    public Object first;
    public Object second;
    public Object handler;
    public final ArrayList<Object> items = new ArrayList<>();

    public OptionAdapter(List stats, int kind, Object statsListener) {
        this.kind = kind;
        this.first = stats;
        this.second = statsListener;
    }

    public OptionAdapter(List rewards, Object rewardsListener) {
        this.kind = 2;
        this.first = rewardsListener;
        this.second = rewards != null ? new ArrayList<Object>(rewards) : new ArrayList<Object>();
        this.handler = rewardsListener;
    }

    public OptionAdapter(Content content, int kind, HashMap selectionMap) {
        this.kind = kind;
        this.first = content;
        this.second = selectionMap;
    }

    public OptionAdapter(List filters, com.instabug.bug.h_2 itemListener) {
        this.kind = 4;
        this.first = filters;
        this.second = itemListener;
    }

    public OptionAdapter(Object presenter) {
        this.kind = 5;
        this.handler = presenter;
    }

    private List<?> rows() {
        switch (kind) {
            case 1:
            case 4:
                return first != null ? (List<?>) first : new ArrayList<>();
            case 2:
                return (List<?>) second;
            case 3: {
                List<Options> options = ((Content) first).getOptions();
                return options != null ? options : new ArrayList<>();
            }
            default:
                return items;
        }
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    /** Rebinds one row (the option boxes' previous choice when another is chosen). */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (kind == 2 || kind == 5) {
            RedeemPointsRewardItem item = (RedeemPointsRewardItem) LayoutInflater.from(context).inflate(com.torlarel.app.R.layout.item_redeem_points_reward, parent, false);
            return new RedeemPointsViewHolder(this, item);
        }
        View row;
        if (kind == 3) {
            row = ((Content) first).getMultiselect() ? new CheckBox(context) : new RadioButton(context);
        } else if (kind == 1) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(new TextView(context));
            column.addView(new TextView(context));
            row = column;
        } else {
            row = new TextView(context);
        }
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(kind == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = rows().get(position);
        View row = holder.itemView;
        switch (kind) {
            case 1: {
                // The game's stats (GameData.stats); a tap hands the stat to the listener (the info dialog).
                com.torlarel.app.model.RewardStatsData stats = (com.torlarel.app.model.RewardStatsData) item;
                ((TextView) ((LinearLayout) row).getChildAt(0)).setText(stats.getHeading());
                ((TextView) ((LinearLayout) row).getChildAt(1)).setText(stats.getSubject());
                row.setOnClickListener(v -> ((app.webview.ResultCallback) second).onResult(stats));
                return;
            }
            case 2:
                ((RedeemPointsViewHolder) holder).rewardView.setUpView((com.torlarel.app.model.RedeemPointsRewardData) item);
                if (first instanceof rewards.RewardsListener) {
                    // The redeem tab's rows: the button confirms and redeems (kind 1).
                    ((RedeemPointsViewHolder) holder).rewardView.getRedeemButton().setOnClickListener(new BottomNavClickListener(holder, position, 1));
                } else if (first instanceof app.webview.ResultCallback) {
                    // The game's coin rewards: the button hands the reward to the game's handler.
                    ((RedeemPointsViewHolder) holder).rewardView.getRedeemButton().setOnClickListener(v -> ((app.webview.ResultCallback) first).onResult(item));
                }
                return;
            case 3: {
                Content content = (Content) first;
                Options option = (Options) item;
                android.widget.CompoundButton box = (android.widget.CompoundButton) row;
                box.setText(option.getSubject());
                box.setChecked(option.getSelected());
                if (!content.getMultiselect() && option.getSelected()) {
                    selectedPosition = position;
                }
                box.setOnClickListener(new OptionSelectListener(option, content, this, position, (HashMap) second));
                return;
            }
            case 4:
                ((TextView) row).setText(String.valueOf(item));
                row.setOnClickListener(new BottomNavClickListener(this, (app.list2.ItemViewHolder) null, position));
                return;
            case 5: {
                // The redeem page's rows: the button confirms and redeems, as the clubs tab's rows do.
                com.torlarel.app.model.RedeemPointsRewardData reward = (com.torlarel.app.model.RedeemPointsRewardData) item;
                ((RedeemPointsViewHolder) holder).rewardView.setUpView(reward);
                ((RedeemPointsViewHolder) holder).rewardView.getRedeemButton().setOnClickListener(v -> {
                    app.wrapper.DelegateHolder presenter = (app.wrapper.DelegateHolder) handler;
                    com.torlarel.app.fragment.RedeemConfirmDialogFragment dialog = new com.torlarel.app.fragment.RedeemConfirmDialogFragment(reward.getRedeemPrompt(),
                            new sessions.DatabaseSession(presenter, reward.getActualPoints(), reward.getId()));
                    dialog.show(((com.torlarel.app.fragment.TabPagerAdapter) presenter.delegate).host.getParentFragmentManager(), dialog.getTag());
                });
                return;
            }
            default:
                ((TextView) row).setText(String.valueOf(item));
                return;
        }
    }
}
