/*
 * Draws the rewards list on top of PagedAdapter. getView reads the id stored for each position and
 * shows a loading row, an empty message, the member level card, a fixed section header or a reward
 * card. A view passed in for reuse is kept when it already has the right type; the header is
 * always inflated fresh. The level card and each reward's redeem button get click handlers built
 * around this adapter.
 */
package app.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Context;
import app.clicks.ClickHandler;
import app.clicks.ClickHandler2;
import app.store.StoreActionsPresenter;
import app.carwash.ActionCallback;
import tracking.AppTracker;

import com.torlarel.app.R;
import com.torlarel.app.fragment.ServiceCallback;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.LevelItem;
import com.torlarel.app.listItem.LoadingItem;
import com.torlarel.app.listItem.RedeemPointsRewardItem;
import com.torlarel.app.model.LevelData;
import com.torlarel.app.model.RedeemPointsRewardData;

public final class RewardsAdapter2 extends PagedAdapter {
    /**
     * Passed as is, null included, to the level row; it must be set before a row with id 100
     * binds.
     */
    public LevelData level;
    public final StoreActionsPresenter clickHandler;
    public final String emptyMessage;
    public final LayoutInflater inflater;

    public RewardsAdapter2(Context activity, StoreActionsPresenter clickHandler, ServiceCallback executor) {
        super(executor);
        this.inflater = LayoutInflater.from(activity);
        this.emptyMessage = "You do not have any rewards yet!";
        this.clickHandler = clickHandler;
        this.refreshListener = new ActionCallback(28, this);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final View getView(int position, View view, ViewGroup cachedView) {
        View view2;
        // Item ids: -1 loading, 1 empty, 100 level, 102 section header, anything else a reward.
        int i = (int) getItemId(position);
        LayoutInflater inflater = this.inflater;
        if (i == -1) {
            if (view instanceof LoadingItem) {
                view2 = view;
            } else {
                view2 = (LoadingItem) inflater.inflate(2131558686, (ViewGroup) null);
            }
            ((LoadingItem) view2).showProgress();
        } else if (i == 1) {
            if (view instanceof EmptyItem) {
                view2 = view;
            } else {
                view2 = (EmptyItem) inflater.inflate(2131558666, (ViewGroup) null);
            }
            ((EmptyItem) view2).setTitleAndMessage(this.emptyMessage, "");
        } else if (i == 100) {
            Object[] objArr = new Object[0];
            AppTracker.INSTANCE.getClass();
            com.bumptech.glide.load.data.l_2.m(objArr);
            // Any view that is not already a LevelItem is replaced by a fresh inflation.
            if (view instanceof com.torlarel.app.listItem.LevelItem) {
                view2 = (com.torlarel.app.listItem.LevelItem) view;
            } else {
                view2 = (com.torlarel.app.listItem.LevelItem) inflater.inflate(R.layout.view_level_item, (ViewGroup) null);
            }
            com.torlarel.app.listItem.LevelItem levelItem = (com.torlarel.app.listItem.LevelItem) view2;
            levelItem.setUpView(this.level);
            levelItem.setOnClickListener(new ClickHandler(8, this));
        } else if (i == 102) {
            // No type check is done on the passed view, so header rows are never reused.
            view2 = inflater.inflate(R.layout.item_section_header, (ViewGroup) null);
            ((TextView) view2.findViewById(R.id.ItemHeader)).setText("Rewards Ready to Redeem");
        } else {
            if (view instanceof RedeemPointsRewardItem) {
                view2 = (RedeemPointsRewardItem) view;
            } else {
                view2 = (RedeemPointsRewardItem) inflater.inflate(R.layout.view_reward_item, (ViewGroup) null);
            }
            RedeemPointsRewardItem redeemPointsRewardItem = (RedeemPointsRewardItem) view2;
            // The item stored with the reward's id is expected to be a RedeemPointsRewardData; any
            // other object fails the cast.
            RedeemPointsRewardData redeemPointsRewardData = (RedeemPointsRewardData) getItem(position);
            redeemPointsRewardItem.setUpView(redeemPointsRewardData);
            // Each bind attaches a new handler carrying this reward's data, so a recycled row
            // never acts on an earlier reward.
            redeemPointsRewardItem.getRedeemButton().setOnClickListener(new ClickHandler2(this, 8, redeemPointsRewardData));
        }
        // The last row copies its top padding to the bottom; for example, a top of 16 gives a
        // bottom of 16. Every other row has its bottom reset to 0, so a recycled row does not keep
        // the extra space.
        if (position == getCount() - 1) {
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), view2.getPaddingTop());
        } else {
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), 0);
        }
        return view2;
    }
}
