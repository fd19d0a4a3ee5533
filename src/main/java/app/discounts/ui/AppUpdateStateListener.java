/*
 * Listens to in-app update install progress for the discount feed fragment. When the install
 * status is 11, it shows a snackbar over the activity's view with a Restart action, which runs
 * UpdateClickListener action 1 and so completes the update. When the status is 4, it asks the
 * fragment to unregister this listener. Any other status is ignored.
 */
package app.discounts.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.Snackbar;

import toast.ToastHelper;

public final class AppUpdateStateListener implements InstallStateUpdatedListener {

    public final DiscountFeedFragment fragment;

    public AppUpdateStateListener(DiscountFeedFragment discountsFragment) {
        this.fragment = discountsFragment;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {

        DiscountFeedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int status = installState.installStatus();

        if (status == 11) {

            Snackbar snackbarH = Snackbar.make(fragment.requireActivity().findViewById(2131362980), "Update is ready to be installed!", -2);
            snackbarH.setAction("Restart", new UpdateClickListener(fragment, 1));
            snackbarH.getView();
            ToastHelper.applyStyle(fragment.requireActivity().getApplicationContext(), snackbarH);
            snackbarH.show();

        } else if (status == 4) {
            fragment.unregisterInstallListener();
        }
    }
}
