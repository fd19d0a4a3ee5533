package sessions;

import android.app.Dialog;

import com.torlarel.app.fragment.Performable;
import com.torlarel.app.fragment.RewardsTabsFragment;
import com.torlarel.app.fragment.TabPagerAdapter;

import app.core.DialogHelper;
import app.features.TaggedHolder;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import app.wrapper.DelegateHolder;
import retrofit2.Callback;

/**
 * The confirm action of a loyalty reward's "Redeem" (app.clicks.ClickHandler2 kind 8, handed to
 * RedeemConfirmDialogFragment): shows a progress dialog and sends TorlarelApi.redeemLoyaltyReward
 * for the reward; the answer goes to TaggedHolder kind 14, which closes the dialog, tells the
 * points redeemed (from pointsText) and refreshes the header. holder is a DelegateHolder whose
 * delegate is the rewards TabPagerAdapter (its host is the RewardsTabsFragment).
 */
public final class DatabaseSession implements Performable {
    public final Object holder;
    public final Object pointsText;
    public final String rewardId;

    public DatabaseSession(DelegateHolder holder, String pointsText, String rewardId) {
        this.holder = holder;
        this.pointsText = pointsText;
        this.rewardId = rewardId;
    }

    @Override
    public void perform() {
        RewardsTabsFragment host = (RewardsTabsFragment) ((TabPagerAdapter) ((DelegateHolder) holder).delegate).host;
        Dialog dialog = DialogHelper.createProgressDialog(host.requireContext());
        host.rtServiceProvider.getClass();
        TorlarelApi rtService = NotificationRegistrar.rtService;
        if (rtService == null) {
            // No API service yet: nothing can be redeemed, so the progress goes away at once.
            dialog.cancel();
            return;
        }
        rtService.redeemLoyaltyReward(rewardId).enqueue((Callback) new TaggedHolder(14, this, dialog, false));
    }
}
