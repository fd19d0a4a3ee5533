/*
 * Handles the answer to a managed-rewards-cards request. The progress dialog is closed first, then
 * only kind 15 with a successful, non-empty answer goes on: it builds a ManageCardTabsFragment
 * from the returned cards data and shows it through the activity. The screen chooses the starting
 * tab and the priority chooses how the fragment is presented.
 */
package callbacks;

import android.app.Dialog;

import app.core.Priority;
import app.core.Screen;
import app.core.TransitionType;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.fragment.ManageCardTabsFragment;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.PaytronixRewardsCardsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of getManagedRewardsCards, chosen by kind. Kind 15: NavigationBaseActivity opens the
 * manage-card screen with the fresh account data, on its edit-account tab for
 * LOYALTY_MANAGE_EDIT_ACCOUNT. The progress dialog closes either way.
 */
public final class LoyaltyAccountCallback implements Callback {
    public final NavigationBaseActivity activity;
    public final Dialog dialog;
    public final Screen screen;
    public final Priority priority;
    public final int kind;

    /**
     * The last boolean argument is not stored; kind alone selects the behaviour in onResponse.
     */
    public LoyaltyAccountCallback(NavigationBaseActivity activity, Dialog dialog, Screen screen, Priority priority, int kind, boolean unused) {
        this.activity = activity;
        this.dialog = dialog;
        this.screen = screen;
        this.priority = priority;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The dialog is dismissed before any check, so every path, including the early returns,
        // leaves no progress dialog on screen.
        dialog.dismiss();
        // Other kinds, non-2xx answers and empty bodies stop here silently, with no error shown.
        if (kind != 15 || !response.isSuccessful() || response.body() == null) {
            return;
        }
        PaytronixRewardsCardsData data = (PaytronixRewardsCardsData) ((BaseResponse2) response.body()).getData();
        if (data == null) {
            return;
        }
        ManageCardTabsFragment fragment = new ManageCardTabsFragment();
        fragment.presentationStyle = priority;
        // Tab 1 is the edit-account tab; any other screen opens on tab 0.
        fragment.initialTab = screen == Screen.LOYALTY_MANAGE_EDIT_ACCOUNT ? 1 : 0;
        fragment.toolbarController = new ToolbarUpdater(activity);
        fragment.cardsData = data;
        // PRIMARY replaces the main content without animation; any other priority, null included,
        // slides in as a secondary fragment.
        if (priority == Priority.PRIMARY) {
            activity.showPrimaryFragment(fragment, "manage_card_fragment", TransitionType.None);
        } else {
            activity.showSecondaryFragment(fragment, "manage_card_fragment", TransitionType.SlideIn);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dialog.dismiss();
    }
}
