package app.discounts.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * In-app update progress of the discount feed: once a flexible update has been downloaded it is
 * installed, and the listener is removed when the install finishes or fails.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final DiscountFeedFragment fragment;

    public InstallStateListener(DiscountFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        int status = state.installStatus();
        if (status == InstallStatus.DOWNLOADED) {
            if (this.fragment.appUpdateManager != null) {
                this.fragment.appUpdateManager.completeUpdate();
            }
        } else if (status == InstallStatus.INSTALLED || status == InstallStatus.FAILED || status == InstallStatus.CANCELED) {
            this.fragment.unregisterInstallListener();
        }
    }
}
