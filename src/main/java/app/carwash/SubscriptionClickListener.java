/*
 * Routes the three click targets on SubscriptionFragment by kind: 0 opens either a color dialog or
 * the scanner, 1 opens the Manage Plan screen, and any other kind updates the toolbar and shows a
 * placeholder screen. Each branch reads its state from the owning fragment at click time.
 */
package app.carwash;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.CompositeHandler;
import app.core.AppRoutes;
import app.core.ScreenState;
import app.core.TransitionType;
import app.navigation.ActionBarController;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.ToolbarUpdater;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionFragment owner;

    public SubscriptionClickListener(SubscriptionFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscriptionFragment subscriptionFragment = this.owner;
        switch (this.kind) {
            case 0:
                // 0 is View.VISIBLE: while the container is shown, the tap opens the dialog
                // instead of the scanner.
                if (((ConstraintLayout) subscriptionFragment.binding.container).getVisibility() == 0) {
                    ColorDialogFragment colorDialogFragment = new ColorDialogFragment();
                    colorDialogFragment.show(subscriptionFragment.getActivity().getSupportFragmentManager(), colorDialogFragment.getTag());
                    return;
                }
                // ActionCallback kind 0 receives the scan outcome and, when it is true, shows the
                // queued-wash dialog on this fragment.
                ScanFragment scanFragment = new ScanFragment(new ActionCallback(0, subscriptionFragment));
                NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) subscriptionFragment.getActivity();
                // The scanner replaces the current fragment and slides up.
                navigationBaseActivity.showFragmentReplacing(scanFragment, "share_fragment", TransitionType.SlideUp);
                return;
            case 1:
                ActionBarController actionBarController = subscriptionFragment.navigationHelper;
                actionBarController.getClass();
                int i = NavigationBaseActivity.DEFAULT_INDEX;
                NavigationBaseActivity navigationBaseActivity2 = (NavigationBaseActivity) actionBarController.host;
                navigationBaseActivity2.getClass();
                ToolbarUpdater toolbarUpdater = new ToolbarUpdater(navigationBaseActivity2);
                // The handler wraps the activity and becomes the new fragment's activityRef, which
                // its link clicks read.
                CompositeHandler compositeHandler = new CompositeHandler(21, navigationBaseActivity2);
                TransitionType transitionType = TransitionType.SlideIn;
                ManagePlanFragment managePlanFragment = new ManagePlanFragment(0);
                // Both fields are set before showSecondaryFragment so that onResume and the link
                // clicks find them.
                managePlanFragment.subscriptionListener = toolbarUpdater;
                managePlanFragment.activityRef = compositeHandler;
                navigationBaseActivity2.showSecondaryFragment(managePlanFragment, "carwash_manage_subscription_fragment", transitionType);
                return;
            default:
                ActionBarController actionBarController2 = subscriptionFragment.navigationHelper;
                actionBarController2.getClass();
                // The toolbar switches to the pushed state with AppRoutes.successMessage as its
                // title before the placeholder slides up.
                ScreenState launchCallback2 = ScreenState.Pushed;
                String str = AppRoutes.successMessage;
                ((ToolbarUpdater) actionBarController2.toolbar).updateToolbar(launchCallback2, str);
                ((NavigationBaseActivity) actionBarController2.host).showSecondaryFragment(new PlaceholderFragment(), "PointCardHelpFragment", TransitionType.SlideUp);
                return;
        }
    }
}
