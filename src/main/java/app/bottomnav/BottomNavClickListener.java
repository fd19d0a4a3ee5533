/*
 * Sends a view click to one of five actions chosen by an integer mode. Each action casts the
 * stored target to the type that mode expects and uses the stored position as an index into that
 * target's data. Mode 0 selects a navigation item, ignoring clicks that come too quickly. Mode 1
 * opens a redeem dialog for a reward, mode 2 forwards a list item to a selection listener, mode 3
 * applies a popup choice, and any other mode hands a subscription package to an optional listener.
 */
package app.bottomnav;

import sessions.DatabaseSession;

import app.core.SessionStore;

import app.list2.ItemViewHolder;
import app.list2.OptionAdapter;
import app.list2.RedeemPointsViewHolder;

import player.PlayerControlPanel;
import player.SelectionPopupAdapter;

import rewards.RewardsListener;

import selection.ItemSelectionListener;

import app.carwash.SubscriptionAdapter;
import app.carwash.SubscriptionSelectListener;

import com.torlarel.app.fragment.MessageDialogFragment;
import com.torlarel.app.fragment.RedeemConfirmDialogFragment;
import com.torlarel.app.fragment.RewardsListFragment;
import com.torlarel.app.fragment.RewardsTabsFragment;
import com.torlarel.app.model.RedeemPointsRewardData;
import com.torlarel.app.model.SubscriptionData;
import com.torlarel.bubbleactivebottomnavigation.FluidBottomNavigation;

import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class BottomNavClickListener implements View.OnClickListener {
    // Selects which click action onClick runs for the target.
    public final int mode;
    /**
     * Cast in onClick to the type its mode needs, so a target that doesn't match its mode throws
     * ClassCastException only when the view is clicked.
     */
    public final Object target;
    /**
     * Used as an index and never range-checked here, so an out-of-range position fails at click
     * time.
     */
    public final int position;

    /**
     * Always uses mode 2; the holder argument is accepted but not stored.
     */
    public BottomNavClickListener(OptionAdapter target, ItemViewHolder holder, int position) {
        this.mode = 2;
        this.target = target;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        int i = position;
        switch (mode) {
            case 0: {
                FluidBottomNavigation nav = (FluidBottomNavigation)target;
                int interval = FluidBottomNavigation.interval;

                long l = SystemClock.uptimeMillis();
                long itv = l;
                // Takes the absolute difference, so a stored time later than now still yields a
                // positive gap.
                l = Math.abs(nav.lastClickTime - itv);

                // Ignore clicks within 250 ms of the previous one.
                if (l > 250) {
                    // For example, a last click at 1000 ms and now 1200 ms gives 200, so the click
                    // is dropped; at 1300 ms it gives 300 and the item is selected.
                    nav.selectItem(i);
                    // Updated only on accepted clicks, so a burst of rapid clicks is measured from
                    // the last accepted one.
                    nav.lastClickTime = itv;
                }
                return;
            }
            case 1: {
                // The holder's adapter carries the rewards listener in first and the reward list
                // in second.
                OptionAdapter adapter = ((RedeemPointsViewHolder) target).callback;
                RewardsListener listener = (RewardsListener) adapter.first;
                ArrayList rewards = (ArrayList) adapter.second;
                String redeemPrompt = ((RedeemPointsRewardData) rewards.get(i)).getRedeemPrompt();
                String id = ((RedeemPointsRewardData) rewards.get(i)).getId();
                RewardsListFragment owner = (RewardsListFragment) listener.owner;
                // A reward with no redeem prompt gets the loyalty config's error subject and body
                // instead of a confirmation.
                if (redeemPrompt == null) {
                    MessageDialogFragment dialog = new MessageDialogFragment(SessionStore.getLoyaltyConfig().getRedeemPointErrorSubject(), SessionStore.getLoyaltyConfig().getRedeemPointErrorBody());
                    dialog.show(((RewardsTabsFragment) owner.parent).getParentFragmentManager(), dialog.getTag());
                } else {
                    RedeemConfirmDialogFragment dialog = new RedeemConfirmDialogFragment(redeemPrompt,
                            new DatabaseSession(owner.holder, ((RedeemPointsRewardData) rewards.get(i)).getActualPoints(), id));
                    dialog.show(((RewardsTabsFragment) owner.parent).getParentFragmentManager(), dialog.getTag());
                }
                return;
            }
            case 2: {
                OptionAdapter adapter = (OptionAdapter) target;
                // For this mode, first holds the item list and second the ItemSelectionListener.
                Object item = ((List) adapter.first).get(i);
                ((ItemSelectionListener) adapter.second).onItemSelected(item);
                return;
            }
            case 3: {
                SelectionPopupAdapter popupAdapter = (SelectionPopupAdapter) target;
                int selected = popupAdapter.selectedIndex;
                PlayerControlPanel panel = popupAdapter.panel;
                // Choosing the already-selected index skips applySelection, but the popup is still
                // dismissed.
                if (i != selected) {
                    PlayerControlPanel.applySelection(panel, popupAdapter.values[i]);
                }
                panel.popup.dismiss();
                return;
            }
            default: {
                SubscriptionAdapter packageAdapter = (SubscriptionAdapter) target;
                SubscriptionData.Packages packages = (SubscriptionData.Packages) packageAdapter.items.get(i);
                SubscriptionSelectListener listener = packageAdapter.callbacks.fragment.listener;
                // With no listener attached the click has no effect.
                if (listener != null) {
                    listener.onPackageSelected(packages);
                }
                return;
            }
        }
    }

    /**
     * General constructor; mode picks the onClick branch and must agree with the target's type.
     */
    public BottomNavClickListener(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }
}
